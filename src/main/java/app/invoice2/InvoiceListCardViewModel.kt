/*
 * Card item that holds invoice rows for the item_invoice_list_card layout, with one decoration
 * wrapped through i0_2.R.
 */
package app.invoice2

import androidx.lifecycle.i0_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.DelegatingItemDecoration
import de.zalnolor.zuhauseplus.R
import invoice.ui.InvoiceRowViewModel
import ui.cards.BaseCardItem

data class InvoiceListCardViewModel(
  val invoices: List<InvoiceRowViewModel>
) : BaseCardItem() {

  override fun getLayoutId(): Int = R.layout.item_invoice_list_card

  /**
   * This is declared in the body, so it is left out of the data class equals and copy.
   */
  val itemDecorations = i0_2.R<RecyclerView.ItemDecoration>(DelegatingItemDecoration())

  /**
   * Returns true for any InvoiceListCardViewModel, whatever invoices it holds.
   */
  override fun isSameItem(other: Any?): Boolean = other is InvoiceListCardViewModel

}
