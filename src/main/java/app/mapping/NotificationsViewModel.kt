/*
 * Holds the remote notification repository and a scheduler provider, and defines the three UI
 * states of the notifications screen.
 */
package app.mapping

import app.deferred.NotificationRepository
import notification.AllNotifications
import app.scheduling.SchedulerProvider

class NotificationsViewModel(
    val remoteNotificationRepository: NotificationRepository,
    val schedulerProvider: SchedulerProvider,
) {
    sealed class NotificationsUiState {
        object Idle : NotificationsUiState()

        /**
         * Carries the whole notification set to display.
         */
        data class NotificationsAvailable(val container: AllNotifications) : NotificationsUiState()

        /**
         * The message defaults to null when none is available.
         */
        data class UnknownError(val displayMessage: String? = null) : NotificationsUiState()
    }
}
