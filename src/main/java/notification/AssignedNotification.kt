package notification

import java.time.Instant

/**
 * A notification the backend assigned to a contract; it is shown while now lies in [validity].
 */
data class AssignedNotification(
    val type: AssignedNotificationType,
    val title: String?,
    val text: String?,
    val linkTitle: String?,
    val linkUrl: String?,
    val validity: ClosedRange<Instant>
) {
    val linkText: String? get() = linkTitle
}
