/*
 * Invoice card holding the last completed period, document handle and next invoice date.
 */
package app.invoice

import billing.InvoiceDocumentHandle as DocumentHandle
import billing.usage.DatePeriod
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate
import ui.cards.BaseCardItem

data class InvoiceCardViewModel(
    val latestCompletedPeriod: DatePeriod?,
    @JvmField val documentHandle: DocumentHandle?,
    val nextInvoiceDate: LocalDate?,
) : BaseCardItem() {
    override fun getLayoutId(): Int = R.layout.item_invoice_card

    /**
     * Any two invoice cards count as the same item, whatever their data.
     */
    override fun isSameItem(other: Any?) = other is InvoiceCardViewModel

    /**
     * Declared outside the constructor, so it stays out of the data class's equals and hashCode.
     */
    @JvmField var listener: InvoiceCardListener? = null
}
