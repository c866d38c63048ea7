/*
 * Reactive persistence contract for scheduled notifications, keyed by provider id: it streams
 * every stored schedule, and inserts, looks up or deletes one.
 */
package app.notification

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

interface ScheduledNotificationRepository {
    fun observeScheduledNotifications(): Observable<Pair<LocalDateTime, NotificationDataProvider>>

    fun deleteScheduled(providerId: Int): Completable

    fun insertScheduled(
        id: Int,
        scheduleTime: LocalDateTime,
        dataProvider: NotificationDataProvider
    ): Completable

    fun findScheduled(id: Int): Single<NotificationDataProvider>
}
