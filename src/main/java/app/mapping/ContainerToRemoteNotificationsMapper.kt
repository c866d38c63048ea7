/*
 * Wraps a notification container in the ShowRemoteNotifications state, as a function object that
 * can be passed wherever such a mapping function is expected.
 */
package app.mapping

import app.mapping.RemoteNotificationsActions.RemoteNotificationsActionState
import notification.NotificationContainer

object ContainerToRemoteNotificationsMapper : (NotificationContainer) -> RemoteNotificationsActionState.ShowRemoteNotifications {
    override fun invoke(container: NotificationContainer): RemoteNotificationsActionState.ShowRemoteNotifications {
        return RemoteNotificationsActionState.ShowRemoteNotifications(container = container)
    }
}
