/*
 * Schedules, cancels and delivers per-contract meter-reading reminder alarms through AlarmManager,
 * and is itself the broadcast receiver those alarms target. scheduleReminder reads the contract's
 * stored reminder time and sets a wake-up alarm for it. When that alarm fires, onReceive shows a
 * notification with two snooze actions, advances the stored time by the reminder frequency until
 * it is no longer in the past, writes it back and calls scheduleReminder again, so each delivery
 * arms the next one. The companion builds the PendingIntent that scheduling, cancelling and
 * delivery all match on, keyed by the contract number.
 */
package de.zalnolor.incontrol.application.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.meterreading5.EmptyMeterReadingArguments
import de.zalnolor.incontrol.broadcastreceivers.RestoreRemindersReceiver
import de.zalnolor.incontrol.broadcastreceivers.SnoozeReceiver
import de.zalnolor.zuhauseplus.R
import epoch.fromEpochMillis
import fetcher.ContractFetcher
import app.consumption.ContractDataSource
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.format.DateTimeParseException
import javax.inject.Inject
import app.format2.DisplayText
import app.notify.NotificationSender
import app.logging.AppLogger
import lockscreen.LockScreenNavigator
import app.notification3.LocalNotificationAction
import app.notification3.LocalNotificationContent
import app.notification3.LocalNotificationRequest
import app.notification3.NotificationChannel2 as NotificationChannel
import app.consumption4.CompatUtils.getActivityPendingIntent
import app.consumption4.CompatUtils.getBroadcastPendingIntent as getBroadcastIntent
import app.schedule.RenewalPeriod
import reminder.ReminderBaseReceiver
import remindermanager.ReminderNotificationManager
import app.notification.SchedulingConstants
import app.settings.ContractSettingsStore
import app.util.getZone
import app.util.parseLocalDateTime

/**
 * The no-argument primary constructor lets the system create this class as a broadcast receiver;
 * the lateinit fields must then be filled by field injection before use, and reading one earlier
 * throws UninitializedPropertyAccessException.
 */
class ReminderNotificationManagerImpl() : ReminderBaseReceiver(), ReminderNotificationManager {

    @Inject
    lateinit var dataInteractor: ContractDataSource

    @Inject
    lateinit var contractFetcher: ContractFetcher

    @Inject
    lateinit var localNotificationRepository: NotificationSender

    @Inject
    lateinit var appActions: LockScreenNavigator

    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore

    @Inject
    lateinit var localizationRepository: DisplayText

    /**
     * Used when the class is injected as a ReminderNotificationManager: it assigns every
     * dependency directly, so that instance needs no field injection.
     */
    @Inject
    constructor(dataInteractor: ContractDataSource, contractFetcher: ContractFetcher, localNotificationRepository: NotificationSender, appActions: LockScreenNavigator, contractSettingsStore: ContractSettingsStore, localizationRepository: DisplayText) : this() {
        this.dataInteractor = dataInteractor
        this.contractFetcher = contractFetcher
        this.localNotificationRepository = localNotificationRepository
        this.appActions = appActions
        this.contractSettingsStore = contractSettingsStore
        this.localizationRepository = localizationRepository
    }

    /**
     * Enables RestoreRemindersReceiver first, even when no reminder time is stored; DONT_KILL_APP
     * keeps the process alive across that component change. With no stored time nothing is
     * cancelled or scheduled.
     */
    override fun scheduleReminder(context: Context, contractNumber: String) {
        val receiver = ComponentName(context, RestoreRemindersReceiver::class.java)
        val pm = context.packageManager

        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        contractSettingsStore.getReminderTime(contractNumber)?.let {
            // millis
            @Suppress("TooGenericExceptionCaught", "SwallowedException")
            val alertDate: LocalDateTime = try {
                // The stored value is tried in three formats in this order: epoch millis, ISO
                // instant (read in the Berlin zone), then ISO local date. A value matching none
                // throws from LocalDate.parse. The time of day is kept; a plain date means start of day.
                it.toLong().fromEpochMillis()
            } catch (e: NumberFormatException) {

                // fallback for values stored as an instant
                try {
                    val localDateTime = LocalDateTime.ofInstant(Instant.parse(it), getZone())
                    localDateTime
                } catch (e: DateTimeParseException) {
                    // fallback for values stored as a local date
                    LocalDate.parse(it).atStartOfDay()
                }
            }
            // The local time is pinned to the offset in force now; delta is computed only for the
            // log line.
            val alertTime = alertDate.atOffset(OffsetTime.now().offset)
            val delta = Duration.between(OffsetDateTime.now(), alertTime)
            AppLogger.logger.info("--> REMINDER: Scheduling Notification at $alertTime in $delta")

            // A trigger time already in the past makes AlarmManager deliver the alarm as soon as
            // possible.
            val triggerAtMillis = alertTime.toInstant().toEpochMilli()
            val interval = SchedulingConstants.retryInterval.toMillis()

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = ReminderIntentFactory.createReminderIntent(context, contractNumber)
            // cancel drops any alarm holding an equal PendingIntent, so a new time replaces the
            // contract's earlier alarm; setWindow may then fire anywhere from triggerAtMillis up
            // to retryInterval later.
            alarmManager.cancel(alarmIntent)
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, interval, alarmIntent)
        }
    }

    /**
     * This matches the scheduled alarm because createReminderIntent rebuilds an equal
     * PendingIntent: the same request code from the contract number's hashCode, and the same
     * action, data URI and target class. Extras play no part in that match.
     */
    override fun cancelReminder(context: Context, contractNumber: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(ReminderIntentFactory.createReminderIntent(context, contractNumber))
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // The extra is read first and the data URI's contractNumber query parameter is the
        // fallback; createReminderIntent sets both.
        val contractNumber = intent.getStringExtra("contract_number") ?: intent.data?.getQueryParameter(
            "contractNumber")

        if (contractNumber == null) {
            AppLogger.logger.error(NullPointerException("Cannot process notification as contract number is null"))
            return
        }

        val contracts = dataInteractor.getContracts()

        // Returning here also skips the rescheduling below, so this delivery arms no next alarm.
        if (contracts.none { it.contractNumber == contractNumber }) {
            AppLogger.logger.error(IllegalArgumentException("Cannot process notification as no contract with number '$contractNumber' exists"))
            return
        }

        // create basic actions

        val openAppIntent = appActions.createLockScreenIntentWithArguments(context, EmptyMeterReadingArguments)
                .apply {
                    putExtra("contract_number", contractNumber)
                    // REORDER_TO_FRONT brings an existing instance of the target activity to the
                    // front instead of starting a new one.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }


        // Ids are derived from the contract number, so they are the same for every notification of a contract
        @Suppress("MagicNumber")
        val notificationId = contractNumber.hashCode()
        val primaryPendingIntent = getActivityPendingIntent(context, notificationId, openAppIntent)

        @Suppress("MagicNumber")
        val snoozePendingIntent = SnoozeReceiver.createSnoozePendingIntent(context, notificationId + 1, intent, 1)
        @Suppress("MagicNumber")
        val snoozeDayPendingIntent = SnoozeReceiver.createSnoozePendingIntent(context, notificationId + 1, intent, 24)

        var bigMessage: String? = null
        // blockingGet holds the receiver's thread until the repository answers. An empty result
        // leaves bigMessage null; a contract without a delivery address gets an empty address in
        // the big message.
        val contract = contractFetcher.contractRepository.getContract(contractNumber).blockingGet()

        if (contract.isPresent) {
            val consumptionPoint = contract.get()
            val displayAddress = consumptionPoint.deliveryAddress?.let { localizationRepository.formatName(it) }
                    ?: ""
            bigMessage = context.getString(R.string.reminder_notification_message_big_message, consumptionPoint.contractNumber, displayAddress)
        }

        val content = LocalNotificationContent(context.getString(R.string.reminder_notification_title),
                context.getString(R.string.reminder_notification_message), bigMessage)

        val actions: List<LocalNotificationAction> = listOf(
                LocalNotificationAction(snoozePendingIntent, context.getString(R.string.notification_action_one_hour)),
                LocalNotificationAction(snoozeDayPendingIntent, context.getString(R.string.notification_action_tomorrow))
        )

        val localNotificationRequest = LocalNotificationRequest(notificationId = notificationId,
                content = content,
                channel = NotificationChannel.METER_READING_REMINDER_REGULAR,
                contentIntent = primaryPendingIntent,
                actions = actions)

        localNotificationRepository.show(localNotificationRequest)

        // reschedule

        val storedTime = contractSettingsStore.getReminderTime(contractNumber)
        val frequency = contractSettingsStore.getReminderFrequency(contractNumber) ?: RenewalPeriod.WEEK

        storedTime?.let { time ->
            val alertTime = time.parseLocalDateTime()

            var reminderTime = LocalDateTime.from(alertTime)
            val now = LocalDateTime.now()

            // Steps forward whole periods until the time is no longer before now. Example, weekly
            // and stored 23 days ago: adding 7 days gives 16, 9 and 2 days ago, then 5 days ahead,
            // so four steps. A time already in the future is kept unchanged. plusMonths keeps the
            // day of month where the month allows it and otherwise clamps to that month's last
            // day.
            while (reminderTime.isBefore(now)) {
                reminderTime = when (frequency) {
                    RenewalPeriod.WEEK -> reminderTime.plusWeeks(1)
                    RenewalPeriod.TWO_WEEKS -> reminderTime.plusWeeks(2)
                    RenewalPeriod.MONTH -> reminderTime.plusMonths(1)
                }
            }

            // Written as an ISO instant string, so the scheduleReminder call below fails its
            // epoch-millis parse and takes the instant branch.
            val newAlert = reminderTime.toInstant(OffsetDateTime.now().offset).toString()
            contractSettingsStore.setReminderTime(contractNumber, newAlert)

            // then schedule next notification
            scheduleReminder(context, contractNumber)
        }
    }

    companion object ReminderIntentFactory {
        const val NO_CONTRACT_REQUEST_CODE = 0

        /**
         * The data URI carries the contract number, so intents for different contracts still
         * differ in PendingIntent matching when their hashCodes collide; the extra repeats it and
         * is what onReceive reads first.
         */
        fun createReminderIntent(context: Context, contractNumber: String): PendingIntent {
            val intent = Intent(context, ReminderNotificationManagerImpl::class.java)
                    .apply {
                        action = "de.zalnolor.incontrol.REMINDER"
                        data = Uri.Builder()
                                .path("scheduledReminderNotification")
                                .appendQueryParameter("contractNumber", contractNumber)
                                .build()
                        putExtra("contract_number", contractNumber)
                    }
            return getBroadcastIntent(context, contractNumber.hashCode(), intent)
        }
    }

}
