package app.deferred

import notification.AssignedNotification
import sn.c_2
import sn.s_2

internal class AssignedNotificationsTransform(
    private val repository: NotificationRepositoryImpl,
    private val contractNumber: String
) : Function1<List<AssignedNotification>, s_2<Any?>> {
    /**
     * The mapped list is passed unchanged as the third argument, next to a DeferredValue built
     * from the same list.
     */
    override fun invoke(assignedNotifications: List<AssignedNotification>): s_2<Any?> =
        s_2(c_2(DeferredValue(
            assignedNotifications, repository, contractNumber, 0
        ), 0), null, assignedNotifications)
}
