/*
 * Created from code only with null attributes, it hands item_gas_bonus_card to DataBindingView,
 * typed to ItemCardBinding and WelvaVioCardViewModel.
 */
package de.zalnolor.incontrol.common_ui.views.gasbonuscard

import android.content.Context
import bindings.ItemCardBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import welvavio.WelvaVioCardViewModel

class WelvaVioCard(context: Context) :
    DataBindingView<ItemCardBinding, WelvaVioCardViewModel>(context, null, 0, 0, R.layout.item_gas_bonus_card)
