/*
 * Declares the notification operations as RxJava types, so nothing runs until a caller subscribes.
 * Only the assigned notifications are keyed by contract number.
 */
package app.deferred

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import notification.AllNotifications
import notification.NotificationContainer

import notification.AssignedNotification as DomainAssignedNotification
import notification.AssignedNotificationRequestBody




/**
 * Assigned notifications per contract, all notifications and the unread ones.
 */
interface NotificationRepository {
        fun refreshAssignedNotifications(): Completable
        /**
         * This returns an Observable rather than a Single, so callers must handle a stream of
         * lists.
         */
        fun getAssignedNotifications(contractNumber: String): Observable<List<DomainAssignedNotification>>
        /**
         * The Completable only signals success or failure and carries no notifications.
         */
        fun postAssignedNotifications(
            contractNumber: String,
            assignedNotificationRequestBody: AssignedNotificationRequestBody
        ): Completable
        fun getAllNotifications(): Single<AllNotifications>
        /**
         * The returned Maybe completes empty when there is nothing to return.
         */
        fun readUnreadNotifications(): Maybe<NotificationContainer>
}
