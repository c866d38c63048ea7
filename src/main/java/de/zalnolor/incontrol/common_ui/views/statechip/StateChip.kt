/*
 * Hands the item_state_chip layout and its XML attributes to DataBindingView, typed to
 * InvoiceItemBinding and StateChipViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.statechip

import android.content.Context
import android.util.AttributeSet
import bindings.InvoiceItemBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import statechip.StateChipViewModel

class StateChip(context: Context, attrs: AttributeSet?) :
    DataBindingView<InvoiceItemBinding, StateChipViewModel>(context, attrs, 0, 0, R.layout.item_state_chip)
