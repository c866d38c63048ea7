/*
 * Binds a StateCardLargeViewModel through DataBindingView to R.layout.item_state_card_large; the
 * @JvmOverloads constructor can also be called with just a Context, leaving attrs null.
 */
package de.zalnolor.incontrol.commonui.views.statecardlarge

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewModelBinding
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import statecard.StateCardLargeViewModel

class StateCardLarge :
	DataBindingView<ViewModelBinding, StateCardLargeViewModel> {

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null) : super(
		context, attrs, 0, 0,
		R.layout.item_state_card_large
	)
}
