package app.mapping

import app.deferred.NotificationRepository
import notification.NotificationGroup
import app.scheduling.SchedulerProvider

class NotificationsViewModel(
    private val remoteNotificationRepository: NotificationRepository,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Screen states; UnknownError carries an optional message, which defaults to null when none is
     * given.
     */
    sealed class NotificationsUiState {
        object Idle : NotificationsUiState()

        data class NotificationsAvailable(val container: NotificationGroup) : NotificationsUiState()

        data class UnknownError(val displayMessage: String? = null) : NotificationsUiState()
    }
}
