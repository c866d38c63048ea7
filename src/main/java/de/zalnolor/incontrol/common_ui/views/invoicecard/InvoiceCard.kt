/*
 * Hands the item_invoice_card layout and its XML attributes to DataBindingView, typed to
 * InvoiceItemBinding and InvoiceCardViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.invoicecard

import android.content.Context
import android.util.AttributeSet
import bindings.InvoiceItemBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import invoice.InvoiceCardViewModel

class InvoiceCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<InvoiceItemBinding, InvoiceCardViewModel>(context, attrs, 0, 0, R.layout.item_invoice_card)
