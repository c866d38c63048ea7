/*
 * Maps a backend notification container to the domain container for readUnreadNotifications and
 * marks the repository's cache as loaded.
 */
package app.deferred

import com.bravara.zuhauseplus.data.appapi.model.notification.AppApiNotificationContainer
import notification.NotificationContainer

internal class ContainerToDomainMapper(
    private val repository: NotificationRepositoryImpl
) : Function1<AppApiNotificationContainer, NotificationContainer?> {
    override fun invoke(c: AppApiNotificationContainer): NotificationContainer? {
        // This is set before mapping, so even an empty container stops backend reads until
        // refreshAssignedNotifications is called.
        repository.cacheLoaded.set(true)

        // a container without notifications maps to null
        return c.toDomain().takeUnless { it.notifications.isEmpty() }
    }
}
