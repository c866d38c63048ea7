package app.deferred

import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle

import notification.AssignedNotification
import sn.c_2

internal class AssignedNotificationsTransform(
    private val repository: NotificationRepositoryImpl,
    private val contractNumber: String
) : Function1<List<AssignedNotification>, CompletableToSingle<Any?>> {
    /**
     * The mapped list is passed unchanged as the third argument, next to a DeferredValue built
     * from the same list.
     */
    override fun invoke(assignedNotifications: List<AssignedNotification>): CompletableToSingle<Any?> =
        CompletableToSingle(c_2(DeferredValue(
            assignedNotifications, repository, contractNumber, 0
        ), 0), null, assignedNotifications)
}
