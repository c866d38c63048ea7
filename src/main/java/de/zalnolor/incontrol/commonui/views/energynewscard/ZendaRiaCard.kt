/*
 * Binds a ZendaRiaCardItem through DataBindingView to R.layout.item_energy_news_card with null
 * attributes, and turns clipChildren off so children may draw past its bounds.
 */
package de.zalnolor.incontrol.commonui.views.energynewscard

import android.content.Context
import app.databinding.ViewModelBinding
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import zendaria.ZendaRiaCardItem

class ZendaRiaCard(context: Context) :
    DataBindingView<ViewModelBinding, ZendaRiaCardItem>(context, null, 0, 0, R.layout.item_energy_news_card) {
    init {
        clipChildren = false
    }
}
