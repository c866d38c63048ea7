package app.mapping

import app.mapping.NotificationsViewModel.NotificationsUiState
import notification.NotificationGroup

/**
 * Wraps a loaded group unchanged in the NotificationsAvailable state.
 */
object NotificationsAvailableMapper : (NotificationGroup) -> NotificationsUiState.NotificationsAvailable {
    override fun invoke(container: NotificationGroup) = NotificationsUiState.NotificationsAvailable(container)
}
