/*
 * Groups the local notification sender, the remote notification repository, user preferences and
 * schedulers, and defines the states that remote notification actions can produce.
 */
package app.mapping

import app.deferred.NotificationRepository
import notification.NotificationContainer
import app.notify.NotificationSender
import app.scheduling.SchedulerProvider
import app.settings.UserPreferencesContract

class RemoteNotificationsActions(
    val localNotificationRepository: NotificationSender,
    val remoteNotificationRepository: NotificationRepository,
    val userSettingsStore: UserPreferencesContract,
    val schedulerProvider: SchedulerProvider,
) {

    sealed class RemoteNotificationsActionState {
        object Idle : RemoteNotificationsActionState()
        object Dismissed : RemoteNotificationsActionState()
        /**
         * ContainerToRemoteNotificationsMapper builds this state from the container it is given.
         */
        data class ShowRemoteNotifications(val container: NotificationContainer) : RemoteNotificationsActionState()
    }
}
