/*
 * Binds an InvoiceListCardViewModel through DataBindingView to R.layout.item_invoice_list_card
 * using ViewModelBinding, forwarding the XML attributes and passing zero for both style arguments.
 */
package de.zalnolor.incontrol.commonui.views.invoicelistcard

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewModelBinding
import app.invoice2.InvoiceListCardViewModel
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class InvoiceListCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<ViewModelBinding, InvoiceListCardViewModel>(
        context,
        attrs,
        0,
        0,
        R.layout.item_invoice_list_card
    )
