package ui.cards

import de.zalnolor.zuhauseplus.R
import personalmenu.PersonalMenuItem

/**
 * A personal menu entry shown as a card (item_drawer_row): the entry's icon and title, the arrow
 * when it has an indicator, and its style. Taps go to actionHandler.
 */
class CardItem(
    val menuItem: PersonalMenuItem,
    val hasIndicator: Boolean,
    val style: ItemStyle,
) : BaseCardItem() {

    /**
     * Declared in the body, so equals and hashCode leave it out.
     */
    var actionHandler: CardActionHandler? = null

    /**
     * The style as the card's binding reads it: 1 enabled, 2 highlighted, 3 disabled.
     */
    @JvmField
    val state: Int = style.ordinal + 1

    enum class ItemStyle {
        ENABLED,
        HIGHLIGHTED,
        DISABLED
    }

    override fun getLayoutId(): Int = R.layout.item_drawer_row
}
