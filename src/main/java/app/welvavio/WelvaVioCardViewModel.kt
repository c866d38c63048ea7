/*
 * Card item holding a text and an optional tap listener; any two such cards count as the same
 * item.
 */
package app.welvavio

import de.zalnolor.zuhauseplus.R
import ui.cards.BaseCardItem

data class WelvaVioCardViewModel(
    val text: String
) : BaseCardItem() {

    override fun getLayoutId() = R.layout.item_gas_bonus_card
    override fun isSameItem(other: Any?): Boolean = other is WelvaVioCardViewModel

    /**
     * Declared outside the constructor, so it takes no part in equals, hashCode or copy.
     */
    var listener: WelvaVioCardListener? = null
}
