package app.mapping

import app.mapping.NotificationsViewModel.NotificationsUiState
import app.notifications.NotificationGroup

/**
 * Wraps a loaded group unchanged in the NotificationsAvailable state.
 */
object NotificationsAvailableMapper : (NotificationGroup) -> NotificationsUiState.NotificationsAvailable {
    override fun invoke(container: NotificationGroup) = NotificationsUiState.NotificationsAvailable(container)
}
