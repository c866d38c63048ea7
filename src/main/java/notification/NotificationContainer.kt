package notification

/**
 * The unread notifications, with the texts of the screen that shows them.
 */
data class NotificationContainer(
    val title: String,
    val description: String,
    val notificationsTitle: String?,
    val notifications: List<NotificationEntry>
)
