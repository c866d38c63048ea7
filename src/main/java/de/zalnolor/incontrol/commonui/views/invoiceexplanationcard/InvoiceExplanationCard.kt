/*
 * Shows an InvoiceExplanationViewModel through DataBindingView with ViewModelBinding2 and
 * R.layout.item_invoice_explanation_card, forwarding the XML attributes and passing zero for the
 * default style attribute and resource.
 */
package de.zalnolor.incontrol.commonui.views.invoiceexplanationcard

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewModelBinding2
import app.explanation.InvoiceExplanationViewModel
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class InvoiceExplanationCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<ViewModelBinding2, InvoiceExplanationViewModel>(
        context,
        attrs,
        0,
        0,
        R.layout.item_invoice_explanation_card
    )
