package notification

/**
 * A titled group of notifications on the all-notifications screen.
 */
data class NotificationGroup(
    val title: String?,
    val notifications: List<NotificationEntry>
)
