/*
 * Declares a card bound to IxneTorCardViewModel through DataBindingView, and because its
 * attributes are always null it only takes a Context.
 */
package de.zalnolor.incontrol.commonui.views.contractterminatedcard

import android.content.Context
import ixnetor.IxneTorCardViewModel
import app.databinding.ViewModelBinding2
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class IxneTorCard(context: Context
) : DataBindingView<ViewModelBinding2, IxneTorCardViewModel>(context, null, 0, 0, R.layout.item_contract_terminated_card)
