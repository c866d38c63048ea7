/*
 * Holds a reminder view and a notification sender and declares no behavior of its own.
 */
package reminder.settings

import app.notify.NotificationSender

class ReminderWarningPresenter(
        val view: ReminderView,
        val localNotificationRepository: NotificationSender
)
