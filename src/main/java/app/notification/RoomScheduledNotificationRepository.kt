package app.notification

import app.background.ScheduledNotificationInsertTask
import app.background.WorkDispatcher
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.notification.NotificationSystemDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import reminder.settings.ContractRemover
import java.time.LocalDateTime

internal class RoomScheduledNotificationRepository(
    private val scheduledDatabase: NotificationSystemDatabase,
    private val schedulerProvider: SchedulerProvider,
    private val dateTimeProvider: ContractRemover
) : ScheduledNotificationRepository {

    /**
     * Every operation here runs on the io scheduler through subscribeOn, and nothing touches the
     * database until someone subscribes.
     */
    override fun observeScheduledNotifications(): Observable<Pair<LocalDateTime, NotificationDataProvider>> {
        return Observable.create(WorkDispatcher(this))
            .subscribeOn(schedulerProvider.io())
    }

    override fun deleteScheduled(id: Int): Completable {
        return Completable.fromCallable(NotificationDeleteTask(this, id))
            .subscribeOn(schedulerProvider.io())
    }

    override fun insertScheduled(
        id: Int,
        scheduledDateTime: LocalDateTime,
        notificationDataProvider: NotificationDataProvider
    ): Completable {

        // Only the provider's bundle is stored; the provider-name field is left empty.
        val scheduledNotification = ScheduledNotificationEntity(
            id,
            scheduledDateTime,
            notificationDataProvider.providerInfo,
            ""
        )

        return Completable.fromCallable(ScheduledNotificationInsertTask(this, scheduledNotification))
            .subscribeOn(schedulerProvider.io())
    }

    override fun findScheduled(id: Int): Single<NotificationDataProvider> {
        return Single.fromCallable(NotificationLoadTask(this, id))
            .subscribeOn(schedulerProvider.io())
    }
}
