/*
 * Hands the item_invoice_list_card layout and its XML attributes to DataBindingView, typed to
 * InvoiceItemBinding and InvoiceListCardViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.invoicelistcard

import android.content.Context
import android.util.AttributeSet
import bindings.InvoiceItemBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import invoicelist.InvoiceListCardViewModel

class InvoiceListCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<InvoiceItemBinding, InvoiceListCardViewModel>(context, attrs, 0, 0, R.layout.item_invoice_list_card)
