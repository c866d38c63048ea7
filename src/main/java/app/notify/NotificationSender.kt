package app.notify

import app.notification3.LocalNotificationRequest

/**
 * cancel takes the notificationId that the request given to show carried.
 */
interface NotificationSender {
  /**
   * @return `true` if showing the notification was successful or `false` if:
   *
   * * user denied notification permission
   */
  fun show(request: LocalNotificationRequest): Boolean

  /**
   * Check notification permission.
   */
  fun areNotificationsEnabled(): Boolean

  /**
   * Cancel notification
   */
  fun cancel(notificationId: Int)
}
