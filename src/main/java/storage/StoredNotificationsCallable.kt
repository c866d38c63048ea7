package storage

import app.mapping.RemoteNotificationsActions
import app.mapping.RemoteNotificationsActions.RemoteNotificationsActionState
import java.util.concurrent.Callable

/**
 * What the device already knows: with notifications switched off the user is asked once to allow
 * them (Dismissed); the stored flag then keeps later starts from asking again. Otherwise no state.
 */
class StoredNotificationsCallable(private val actions: RemoteNotificationsActions) :
    Callable<RemoteNotificationsActionState?> {

    override fun call(): RemoteNotificationsActionState? {
        val settings = actions.userSettingsStore
        if (actions.localNotificationRepository.areNotificationsEnabled() || !settings.isAskForNotificationPermission()) {
            return null
        }
        settings.setAskForNotificationPermission(false)
        return RemoteNotificationsActionState.Dismissed
    }
}
