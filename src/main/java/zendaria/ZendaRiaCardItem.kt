/*
 * Card item using the energy news card layout, with an optional listener.
 */
package zendaria

import de.zalnolor.zuhauseplus.R
import ui.cards.ClassEqualityCardItem

class ZendaRiaCardItem : ClassEqualityCardItem() {
    var listener: ZendaRiaCardListener? = null

    override fun getLayoutId() = R.layout.item_energy_news_card
}
