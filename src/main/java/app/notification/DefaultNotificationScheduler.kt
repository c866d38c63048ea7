/*
 * Restores and fires stored notifications. rescheduleAll replays every stored schedule into the
 * notification system, and triggerNotification shows one provider's notification, then deletes its
 * stored schedule.
 */
package app.notification

import android.app.Application
import app.notify.NotificationSender
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.disposables.Disposable

internal class DefaultNotificationScheduler(
    private val application: Application,
    private val notificationSystem: NotificationSystem,
    private val scheduledNotificationDataRepository: ScheduledNotificationRepository,
    private val localNotificationRepository: NotificationSender,
    private val schedulerProvider: SchedulerProvider
) : NotificationScheduler {

    override fun rescheduleAll(): Disposable {
        return scheduledNotificationDataRepository
            .observeScheduledNotifications()
            .observeOn(schedulerProvider.getMainScheduler())
            .subscribe({ (scheduleTime, dataProvider) ->
            notificationSystem.scheduleNotification(
                dataProvider,
                scheduleTime
            )
        }, {})
    }

    override fun triggerNotification(providerId: Int): Disposable {
        return scheduledNotificationDataRepository.findScheduled(providerId)
            .observeOn(schedulerProvider.getMainScheduler())
            .doOnSuccess { dataProvider ->
                dataProvider.createNotification(application)?.let {
                    localNotificationRepository.show(it)
                }
            }
            .doAfterSuccess {
                scheduledNotificationDataRepository.deleteScheduled(providerId).onErrorComplete().subscribe()
            }
            .subscribe({}, {})
    }
}
