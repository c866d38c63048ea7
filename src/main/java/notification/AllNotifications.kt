package notification

/**
 * Every notification of the account, in groups, with the texts of the screen that shows them.
 */
data class AllNotifications(
    val title: String,
    val description: String,
    val notificationGroups: List<NotificationGroup>
)
