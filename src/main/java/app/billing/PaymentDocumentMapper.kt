/*
 * Converts getPaymentPlan's list with CostCircleLegendItemStyleable.convertList after casting the
 * input to a list.
 */
package app.billing

import app.mapping.CostCircleLegendItemStyleable

internal object PaymentDocumentMapper :  (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return CostCircleLegendItemStyleable.convertList(p1 as List<*>)
    }
}
