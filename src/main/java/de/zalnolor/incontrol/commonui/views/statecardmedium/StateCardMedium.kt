/*
 * Binds a StateCardMediumViewModel through DataBindingView to R.layout.item_state_card_medium; the
 * @JvmOverloads constructor can also be called with just a Context, leaving attrs null.
 */
package de.zalnolor.incontrol.commonui.views.statecardmedium

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewModelBinding2
import app.state3.StateCardMediumViewModel
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class StateCardMedium :
	DataBindingView<ViewModelBinding2, StateCardMediumViewModel> {

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null) : super(
		context, attrs, 0, 0,
		R.layout.item_state_card_medium
	)
}
