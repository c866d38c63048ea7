package remote

import app.mapping.ContainerToRemoteNotificationsMapper
import app.mapping.RemoteNotificationsActions
import app.mapping.RemoteNotificationsActions.RemoteNotificationsActionState
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * The unread notifications of the App API, shown as they come; no unread notifications give no
 * state.
 */
class RemoteNotificationsSupplier(private val actions: RemoteNotificationsActions) :
    Supplier<MaybeSource<RemoteNotificationsActionState>> {

    override fun get(): MaybeSource<RemoteNotificationsActionState> =
        actions.remoteNotificationRepository.readUnreadNotifications()
            .map<RemoteNotificationsActionState>(ContainerToRemoteNotificationsMapper)
}
