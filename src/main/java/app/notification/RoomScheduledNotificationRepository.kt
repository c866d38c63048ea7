/*
 * Implements the scheduled-notification repository on the notification database, running every DAO
 * call on the io scheduler. Each method returns a stream that touches the database only when
 * subscribed.
 */
package app.notification

import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.notification.NotificationSystemDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import reminder.settings.ContractRemover
import java.time.LocalDateTime

internal class RoomScheduledNotificationRepository(
    @JvmField val database: NotificationSystemDatabase,
    private val schedulerProvider: SchedulerProvider,
    @JvmField val dateTimeProvider: ContractRemover
) : ScheduledNotificationRepository {

    override fun observeScheduledNotifications(): Observable<Pair<LocalDateTime, NotificationDataProvider>> {
        return Observable.create<Pair<LocalDateTime, NotificationDataProvider>> { emitter ->
            for (entity in database.notificationDao().getAll()) {
                // Stops reading, without completing, once the subscriber has disposed.
                if (emitter.isDisposed) return@create
                // getAll's element type is unknown at compile time, so each element is cast; an
                // element of another type throws ClassCastException, which Observable.create
                // delivers as onError.
                entity as ScheduledNotificationEntity
                // Rebuilds the provider from the stored id and bundle through dateTimeProvider.
                emitter.onNext(Pair(entity.scheduleTime, dateTimeProvider.create(entity.id, entity.notification)))
            }
            emitter.onComplete()
        }
            .subscribeOn(schedulerProvider.io())
    }

    override fun deleteScheduled(id: Int): Completable {
        return Completable.create(NotificationDeleteTask(this, id))
            .subscribeOn(schedulerProvider.io())
    }

    override fun insertScheduled(
        id: Int,
        scheduledDateTime: LocalDateTime,
        notificationDataProvider: NotificationDataProvider
    ): Completable {

        // The provider name is stored empty; only the id, the time and the bundle come from the
        // arguments.
        val scheduledNotification = ScheduledNotificationEntity(
            id,
            scheduledDateTime,
            notificationDataProvider.providerInfo,
            ""
        )

        // fromAction defers the write until subscription, so calling insertScheduled alone stores
        // nothing.
        return Completable.fromAction { database.notificationDao().add(scheduledNotification) }
            .subscribeOn(schedulerProvider.io())
    }

    override fun findScheduled(id: Int): Single<NotificationDataProvider> {
        return Single.create(NotificationLoadTask(this, id))
            .subscribeOn(schedulerProvider.io())
    }
}
