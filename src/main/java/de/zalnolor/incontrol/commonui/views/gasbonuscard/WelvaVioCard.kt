/*
 * Binds a WelvaVioCardViewModel through DataBindingView to R.layout.item_gas_bonus_card with
 * ViewModelBinding; it takes only a Context, so attributes are null and both styles zero.
 */
package de.zalnolor.incontrol.commonui.views.gasbonuscard

import android.content.Context
import app.databinding.ViewModelBinding
import app.welvavio.WelvaVioCardViewModel
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class WelvaVioCard(context: Context) :
    DataBindingView<ViewModelBinding, WelvaVioCardViewModel>(
        context,
        null,
        0,
        0,
        R.layout.item_gas_bonus_card
    )
