/*
 * Casts its input to a list and converts it with CostCircleLegendItemStyleable.convertList.
 */
package app.billing

import app.mapping.CostCircleLegendItemStyleable

internal object BillingDocumentMapper :  (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return CostCircleLegendItemStyleable.convertList(p1 as List<*>)
    }
}
