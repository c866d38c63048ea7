/*
 * Created from code only with null attributes, it hands item_energy_news_card to DataBindingView
 * and lets child views draw outside its bounds.
 */
package de.zalnolor.incontrol.common_ui.views.energynewscard

import android.content.Context
import bindings.ItemCardBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import zendaria.ZendaRiaCardViewModel

class ZendaRiaCard(context: Context) :
    DataBindingView<ItemCardBinding, ZendaRiaCardViewModel>(context, null, 0, 0, R.layout.item_energy_news_card) {

    init {
        clipChildren = false
    }
}
