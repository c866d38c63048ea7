/*
 * Notification text fields; only text is required, the others may be null.
 */
package app.notification3

data class LocalNotificationContent(
    val title: String?,
    val text: String,
    val bigText: String? = null,
    val category: String? = null
)
