/*
 * Hands the item_invoice_explanation_card layout and its XML attributes to DataBindingView, typed
 * to InvoiceItemBinding and InvoiceExplanationCardViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.invoiceexplanationcard

import android.content.Context
import android.util.AttributeSet
import bindings.InvoiceItemBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import invoiceexplanation.InvoiceExplanationCardViewModel

class InvoiceExplanationCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<InvoiceItemBinding, InvoiceExplanationCardViewModel>(context, attrs, 0, 0, R.layout.item_invoice_explanation_card)
