/*
 * Schedules a contract reminder only when notifications are enabled. It first saves a reminder
 * schedule for the contract into the settings store, then asks the reminder manager to schedule it
 * against the current activity. The returned result tells the caller whether this happened; with
 * notifications off, nothing is saved or scheduled.
 */
package app.velbevex

import app.context.ActivityProvider
import app.notify.NotificationSender
import remindermanager.ReminderNotificationManager
import app.schedule.RenewalPeriod
import app.settings.ContractSettingsStore
import reminder.settings.ReminderScheduleModel

class VelbeVexScheduler(
        private val localNotificationRepository: NotificationSender,
        scheduler: ContractSettingsStore,
        private val reminderNotificationManager: ReminderNotificationManager,
        private val contextProvider: ActivityProvider) {

    private val scheduler: ContractSettingsStore = scheduler

    fun scheduleReminder(contractNumber: String): ScheduleResult = if (localNotificationRepository.areNotificationsEnabled()) {
        ReminderScheduleModel(scheduler, contractNumber).apply {
            // The schedule is fixed at day 8 with a monthly period; saveSettings stores it before
            // the manager is called.
            dayOfInterval = 8
            interval = RenewalPeriod.MONTH
        }.saveSettings()
        reminderNotificationManager.scheduleReminder(contextProvider.getCurrentActivity(), contractNumber)
        ScheduleResult.Scheduled
    } else {
        ScheduleResult.NotScheduled
    }

    /**
     * Two fixed outcomes, so callers can branch on them with an exhaustive when.
     */
    sealed class ScheduleResult {
        object Scheduled : ScheduleResult()
        object NotScheduled : ScheduleResult()
    }

}
