/*
 * Contract for arranging a provider's notification at a local date-time.
 */
package app.notification

import java.time.LocalDateTime

interface NotificationSystem {

    fun scheduleNotification(dataProvider: NotificationDataProvider, scheduleTime: LocalDateTime)
}
