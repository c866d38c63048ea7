package app.card

import com.matbadev.dabirva.ItemViewModel
import de.zalnolor.zuhauseplus.R
import personalmenu.PersonalMenuItem

/**
 * One entry of the personal menu shown as a card: its menu item (title, icon), whether it shows
 * an indicator and how it is styled.
 */
class CardItem(
    @JvmField val menuItem: PersonalMenuItem,
    @JvmField val hasIndicator: Boolean,
    @JvmField val style: ItemStyle,
) : ItemViewModel {

    @JvmField
    var actionHandler: CardActionHandler? = null

    /**
     * The style's state, under the name the card's binding reads.
     */
    @JvmField
    val state: Int = style.state

    /**
     * The card's state as its layout reads it: 1 enabled, 2 highlighted, 3 disabled.
     */
    enum class ItemStyle(val state: Int) {
        ENABLED(1),
        HIGHLIGHTED(2),
        DISABLED(3),
    }

    override fun getLayoutId(): Int = R.layout.item_drawer_row

    override fun getBindingId(): Int = 16
}
