/*
 * A card item for a notification row with a title, a description and an optional link. It builds
 * one link spec when both the link title and the link are present. Identity for isSameItem uses
 * the title alone, while equals and hashCode use all four text fields. The listener is a mutable
 * field that is not part of equality.
 */
package linkable

import androidx.annotation.LayoutRes
import ui.cards.BaseCardItem
import de.zalnolor.incontrol.common.LinkableTextView
import de.zalnolor.zuhauseplus.R

class NotificationRowViewModel(
    val notificationTitle: String?,
    val notificationDescription: String?,
    val notificationLinkTitle: String?,
    val notificationLink: String?
) : BaseCardItem() {

    /**
     * Assigned after construction. It is not compared in equals or hashed.
     */
    var listener: NotificationRowListener? = null
    /**
     * Computed once at construction. A link spec exists only when both strings are non-null and
     * not blank: a title "More" with a link "" gives an empty list. LinkClickHandler receives this
     * view model.
     */
    val linkItems = if (notificationLinkTitle != null
        && !notificationLinkTitle.isBlank()
        && notificationLink != null
        && !notificationLink.isBlank()
    ) listOf(
        LinkableTextView.LinkSpec(
            notificationLinkTitle,
            LinkClickHandler(this)
        )
    ) else emptyList()

    /**
     * Two rows with the same title but different descriptions count as the same item, yet equals
     * calls them different.
     */
    override fun isSameItem(other: Any?): Boolean = other is NotificationRowViewModel
        && notificationTitle == other.notificationTitle

    override fun toString(): String = String.format(
        "NotificationRowViewModel(notificationTitle=%s, notificationDescription=%s, notificationLinkTitle=%s, notificationLink=%s)",
        notificationTitle, notificationDescription, notificationLinkTitle, notificationLink
    )

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.item_notification_row

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationRowViewModel) return false
        if (notificationTitle != other.notificationTitle) return false
        if (notificationDescription != other.notificationDescription) return false
        if (notificationLinkTitle != other.notificationLinkTitle) return false
        if (notificationLink != other.notificationLink) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields as equals with multiplier 31, and a null counts as 0.
        // Equal rows therefore hash alike.
        var i = notificationTitle?.hashCode() ?: 0
        i = 31 * i + (notificationDescription?.hashCode() ?: 0)
        i = 31 * i + (notificationLinkTitle?.hashCode() ?: 0)
        i = 31 * i + (notificationLink?.hashCode() ?: 0)
        return i
    }
}
