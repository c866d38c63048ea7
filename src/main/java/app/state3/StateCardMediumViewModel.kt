/*
 * A card item that shows a state, title, description and optional link, and passes link clicks on
 * to a listener assigned afterwards.
 */
package app.state3

import androidx.recyclerview.widget.g_2
import ui.cards.BaseCardItem
import de.zalnolor.incontrol.common.LinkableTextView
import de.zalnolor.zuhauseplus.R

data class StateCardMediumViewModel(
        val state: Int,
        val title: String?,
        val description: String?,
        val linkText: String?,
        val linkTarget: String?
) : BaseCardItem(), LinkableTextView.OnLinkClickListener {
    override fun getLayoutId(): Int = R.layout.item_state_card_medium

    /**
     * Declared in the body, so it takes no part in equals, hashCode or copy, and a copy starts
     * with no listener.
     */
    var linkListener: LinkTargetListener? = null

    /**
     * A link is offered only when both text and target are non-null and not blank; otherwise the
     * list is empty.
     */
    val links: List<LinkableTextView.LinkSpec> = if (linkText != null && !linkText.isBlank() && linkTarget != null && !linkTarget.isBlank()) {
        listOf(LinkableTextView.LinkSpec(linkText, this))
    } else emptyList()

    override fun onLinkClick() {
        // Nothing happens when no listener is set or the target is null.
        linkListener?.onLinkClick(linkTarget ?: return)
    }

    /**
     * Only titles are compared, so two cards whose titles are both null also count as the same
     * item.
     */
    override fun isSameItem(other: Any?) = other is StateCardMediumViewModel && title == other.title

    // state goes through g_2.z instead of being printed as a raw int
    override fun toString(): String =
            "StateCardMediumViewModel(state=${g_2.z(state)}, title=$title, description=$description, linkText=$linkText, linkTarget=$linkTarget)"
}
