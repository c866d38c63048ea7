/*
 * Card item for one invoice period, holding an optional total amount and an optional document
 * handle, with its layout given by item_invoice_row.
 */
package invoice.ui

import billing.usage.DatePeriod
import de.zalnolor.zuhauseplus.R
import billing.InvoiceDocumentHandle as DocumentHandle
import ui.cards.BaseCardItem
import unit.Money

data class InvoiceRowViewModel(
        val period: DatePeriod,
        val totalAmount: Money?,
        val documentHandle: DocumentHandle?
) : BaseCardItem() {

    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode and copy.
     */
    var listener: InvoiceRowListener? = null

    override fun isSameItem(other: Any?): Boolean {
        // Identity depends on the period alone, so rows with the same period but different amounts
        // or handles count as the same item.
        return other is InvoiceRowViewModel && period == other.period
    }

    override fun getLayoutId(): Int = R.layout.item_invoice_row
}
