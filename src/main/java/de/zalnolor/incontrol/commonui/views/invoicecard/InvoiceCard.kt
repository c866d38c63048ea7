/*
 * Binds an InvoiceCardViewModel through DataBindingView to R.layout.item_invoice_card using
 * ViewModelBinding, forwarding the XML attributes and passing zero for both style arguments.
 */
package de.zalnolor.incontrol.commonui.views.invoicecard

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewModelBinding
import app.invoice.InvoiceCardViewModel
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class InvoiceCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<ViewModelBinding, InvoiceCardViewModel>(
        context,
        attrs,
        0,
        0,
        R.layout.item_invoice_card
    )
