/*
 * Wraps all notifications in the NotificationsAvailable UI state, as a function object usable as a
 * mapper.
 */
package app.mapping

import app.mapping.NotificationsViewModel.NotificationsUiState
import notification.AllNotifications

object NotificationsAvailableMapper : (AllNotifications) -> NotificationsUiState.NotificationsAvailable {
    override fun invoke(container: AllNotifications) = NotificationsUiState.NotificationsAvailable(container)
}
