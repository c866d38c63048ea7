/*
 * Card item that holds a title and a list of notification rows, shown with the group card layout.
 * Two group cards count as the same item when their titles match, even if their rows differ.
 */
package notification.group

import de.zalnolor.zuhauseplus.R
import linkable.NotificationRowViewModel
import ui.cards.BaseCardItem

internal data class NotificationGroupCardViewModel(
    val notificationTitle: String?,
    val notifications: List<NotificationRowViewModel?>,
) : BaseCardItem() {

    override fun getLayoutId(): Int = R.layout.item_notification_group_card

    override fun isSameItem(other: Any?): Boolean {
        return other is NotificationGroupCardViewModel
                && notificationTitle == other.notificationTitle
    }
}
