package notification

/**
 * One notification of a container or group; every field may be missing.
 */
data class NotificationEntry(
    val title: String?,
    val description: String?,
    val linkTitle: String?,
    val link: String?
)
