package app.notification3

import android.app.PendingIntent

/**
 * Represents a notification prepared for display.
 *
 * @param content Holds all the content which should be displayed.
 */
data class LocalNotificationRequest(
    val notificationId: Int,
    val content: LocalNotificationContent,
    val channel: NotificationChannel2,
    val priority: Int = 2,
    val contentIntent: PendingIntent? = null,
    val actions: List<LocalNotificationAction> = emptyList()
)
