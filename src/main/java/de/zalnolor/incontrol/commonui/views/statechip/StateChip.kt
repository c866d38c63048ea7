/*
 * Binds a StateChipViewModel through DataBindingView to R.layout.item_state_chip using
 * ViewModelBinding, forwarding XML attributes and passing zero for both style arguments.
 */
package de.zalnolor.incontrol.commonui.views.statechip

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewModelBinding
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import ui.chip.StateChipViewModel

class StateChip(context: Context, attrs: AttributeSet?) : DataBindingView<ViewModelBinding, StateChipViewModel>(
	context,
	attrs,
	0,
	0,
	R.layout.item_state_chip
)
