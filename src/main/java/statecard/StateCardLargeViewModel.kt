package statecard

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.q_2
import ui.cards.BaseCardItem
import dialogstyle.ContractTypeMapper
import de.zalnolor.incontrol.common.LinkableTextView
import de.zalnolor.zuhauseplus.R

/**
 * [BaseCardItem] implementation representing a large state card item.
 *
 * @property state: the state of the card.
 * @property title: the title to display.
 * @property description: the description to display.
 * @property linkText: the text for the link to display. A link is only added if both [linkText]
 * and [linkTarget] are not blank.
 * @property linkTarget: the target of the link.
 */
class StateCardLargeViewModel(
    val state: Int,
    val title: String?,
    val description: String?,
    val linkText: String?,
    val linkTarget: String?,
) : BaseCardItem(), LinkableTextView.OnLinkClickListener {

    override fun getLayoutId() = R.layout.item_state_card_large

    @DrawableRes
    val iconRes = R.drawable.pictogram_law
    /**
     * Holds one link only when both text and target are non-blank, and this model handles its
     * click.
     */
    val links: List<LinkableTextView.LinkSpec> =
        if (linkText.isNullOrBlank() || linkTarget.isNullOrBlank()) emptyList() else listOf(
            LinkableTextView.LinkSpec(linkText, this)
        )

    var listener: LinkClickListener? = null

    /**
     * Compares titles only, so cards with the same title count as the same item even if state or
     * links differ.
     */
    override fun isSameItem(other: Any?): Boolean = other is StateCardLargeViewModel && title == other.title

    override fun onLinkClick() {
        // Does nothing when the target is null or no listener is set.
        linkTarget?.let { listener?.onLinkClick(it) }
    }

    override fun toString(): String =
        "StateCardLargeViewModel(state=${q_2.q(state)}, iconRes=$iconRes, title=$title, " +
            "description=$description, linkText=$linkText, linkTarget=$linkTarget)"

    /**
     * Compares every constructor property plus iconRes; listener is left out, so attaching one
     * never changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StateCardLargeViewModel) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (iconRes != other.iconRes) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (linkText != other.linkText) {
            return false
        }
        if (linkTarget != other.linkTarget) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from the mapped ordinal of state, then folds each field in with factor 31; null
        // fields add 0.
        var result = ContractTypeMapper.ordinal(state) * 31 + iconRes
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (linkText?.hashCode() ?: 0)
        result = result * 31 + (linkTarget?.hashCode() ?: 0)
        return result
    }
}
