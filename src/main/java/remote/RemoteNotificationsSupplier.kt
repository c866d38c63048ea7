package remote

import app.mapping.ContainerToRemoteNotificationsMapper
import app.mapping.RemoteNotificationsActions
import app.mapping.RemoteNotificationsActions.RemoteNotificationsActionState
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * The unread remote notifications, as a state that shows them; empty when there are none.
 */
class RemoteNotificationsSupplier(
    private val useCase: RemoteNotificationsActions,
) : Supplier<MaybeSource<RemoteNotificationsActionState>> {
    override fun get(): MaybeSource<RemoteNotificationsActionState> =
        useCase.remoteNotificationRepository.readUnreadNotifications()
            .map<RemoteNotificationsActionState>(ContainerToRemoteNotificationsMapper)
}
