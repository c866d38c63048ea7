package app.deferred

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCreate
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import notification.AssignedNotification as DomainAssignedNotification
import notification.AssignedNotificationRequestBody

import io.reactivex.rxjava3.core.Completable as c_2



/**
 * Only getAssignedNotifications has a typed element; the other operations return wildcard-typed
 * results that callers must handle.
 */
interface NotificationRepository {
        fun refreshAssignedNotifications(): c_2
        fun getAssignedNotifications(contractNumber: String): Observable<List<DomainAssignedNotification>>
        fun postAssignedNotifications(
            contractNumber: String,
            assignedNotificationRequestBody: AssignedNotificationRequestBody
        ): CompletableFromSingle<*>
        fun getAllNotifications(): SingleMap<*, *>
        fun readUnreadNotifications(): MaybeCreate<*>
}
