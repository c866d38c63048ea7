/*
 * Card model for an announcement row that builds at most one link from linkText and linkTarget and
 * forwards clicks to onLinkClick.
 */
package ui.cards

import de.zalnolor.incontrol.common.LinkableTextView
import de.zalnolor.zuhauseplus.R

data class AnnouncementRowViewModel(
    val title: String?,
    val description: String?,
    val linkText: String?,
    val linkTarget: String?
) : BaseCardItem() {

    var onLinkClick: (AnnouncementRowViewModel) -> Unit = { }

    /**
     * Built once at construction; for example, "More" with a blank linkTarget gives an empty list.
     * The lambda reads onLinkClick at click time, so a later assignment still applies.
     */
    val links: List<LinkableTextView.LinkSpec> =
        if (!linkText.isNullOrBlank() && !linkTarget.isNullOrBlank()) {
            listOf(LinkableTextView.LinkSpec(linkText) { onLinkClick(this) })
        } else {
            emptyList()
        }

    /**
     * Data-class equality covers only the four constructor values, not onLinkClick.
     */
    override fun isSameItem(other: Any?): Boolean = this == other
    override fun getLayoutId(): Int = R.layout.item_announcement_row
}
