/*
 * Builds the local notification sent when a contract's reading period has ended with no plausible
 * reading in it. ReminderNotificationTask reads the contract number and date range from its
 * additionalData and asks ReminderTaskFilter whether the contract exists and has no plausible
 * reading in that range. Only then does it fetch the contract again and build a request whose
 * texts depend on the contract type. The factory class itself only holds the services such a task
 * needs.
 */
package reminder.settings

import android.app.Application
import android.os.PersistableBundle
import app.contract3.ContractType
import app.contract3.ContractContainer
import app.notification3.NotificationChannel2
import app.notification3.LocalNotificationContent
import app.notification3.LocalNotificationRequest
import app.notification.NotificationDataProvider
import app.contract2.ContractSource
import app.meterreading4.MeterReadingRepository
import app.meterreading4.MeterReadingRepository as MeterReadingRepositoryImpl
import lockscreen.LockScreenNavigator
import time.DateProvider
import app.notification.NotificationSystem
import app.consumption4.CompatUtils
import java.time.LocalDate
import java.util.Optional

import de.zalnolor.zuhauseplus.R

class ReminderNotificationFactory(
        val notificationSystem: NotificationSystem,
        val dateProvider: DateProvider,
        val contractRepository: ContractSource,
        meterReadingsRepository: MeterReadingRepositoryImpl,
        val appActions: LockScreenNavigator
) {
    /**
     * Same type as the constructor parameter, which is imported under two names.
     */
    val meterReadingsRepository: MeterReadingRepository = meterReadingsRepository

    /**
     * The id is also used as the PendingIntent request code for the notification's tap action.
     */
    class ReminderNotificationTask(
            id: Int,
            providerInfo: PersistableBundle,
            val contractRepository: ContractSource,
            val meterReadingsRepository: MeterReadingRepository,
            val appActions: LockScreenNavigator
    ) : NotificationDataProvider(id, providerInfo) {
        /**
         * Runs synchronously, because each blockingGet waits for the repository on the calling
         * thread; any missing data or negative check ends the chain with null, so no notification
         * is shown.
         */
        override fun createNotification(context: Application): LocalNotificationRequest? {
            val contractNumber: String = additionalData.getString("contract_number") ?: return null
            val rangeStart: String = additionalData.getString("range_start") ?: return null
            val rangeEnd: String = additionalData.getString("range_end") ?: return null
            // Both values must be ISO yyyy-MM-dd text, or LocalDate.parse throws
            // DateTimeParseException.
            val startDate = LocalDate.parse(rangeStart)
            val endDate = LocalDate.parse(rangeEnd)

            // The mapped value is true only if the contract is present and no plausible reading
            // falls from startDate up to but not including endDate; false stops the chain here
            // with null.
            return contractRepository.getContract(contractNumber)
                    .map(ReminderTaskFilter(this, contractNumber, startDate, endDate))
                    .blockingGet()
                    .takeIf { it }
                    ?.let {
                        // The contract is loaded a second time to get its container; if it is
                        // absent on this load, the result is null.
                        contractRepository.getContract(contractNumber)
                                .blockingGet()
                                .takeIf(Optional<ContractContainer>::isPresent)
                                ?.get()
                    }
                    ?.let { contractContainer: ContractContainer ->
                        when (contractContainer.contractType) {
                            // Gas contracts get gas-specific text and big text under the shared
                            // title.
                            ContractType.GAS -> {
                                val lockScreenIntent = appActions.createLockScreenIntent(context).apply {
                                    putExtra("turnus_end_notification_intent_identifier", true)
                                }
                                val pendingIntent = CompatUtils.getActivityPendingIntent(
                                        context,
                                        id,
                                        lockScreenIntent
                                )
                                // The id comes from the hash of the contract number's text, so
                                // every notification for one contract gets the same id, whatever
                                // the task id is.
                                LocalNotificationRequest(
                                        notificationId = "turnusNotification$contractNumber".hashCode(),
                                        content = LocalNotificationContent(
                                                title = context.getString(R.string.turnus_end_reminder_notification_title),
                                                text = context.getString(R.string.turnus_end_reminder_notification_message_gas),
                                                bigText = context.getString(R.string.turnus_end_reminder_notification_message_big_message_gas),
                                        ),
                                        channel = NotificationChannel2.METER_READING_REMINDER_BILLING,
                                        3,
                                        contentIntent = pendingIntent
                                )
                            }

                            // The same as the gas branch except for the text and big-text strings.
                            ContractType.ELECTRICITY, ContractType.HEAT_ELECTRICITY -> {
                                val lockScreenIntent = appActions.createLockScreenIntent(context).apply {
                                    putExtra("turnus_end_notification_intent_identifier", true)
                                }
                                val pendingIntent = CompatUtils.getActivityPendingIntent(
                                        context,
                                        id,
                                        lockScreenIntent
                                )
                                LocalNotificationRequest(
                                        notificationId = "turnusNotification$contractNumber".hashCode(),
                                        content = LocalNotificationContent(
                                                title = context.getString(R.string.turnus_end_reminder_notification_title),
                                                text = context.getString(R.string.turnus_end_reminder_notification_message),
                                                bigText = context.getString(R.string.turnus_end_reminder_notification_message_big_message),
                                        ),
                                        channel = NotificationChannel2.METER_READING_REMINDER_BILLING,
                                        3,
                                        contentIntent = pendingIntent
                                )
                            }

                            // Contracts of unknown type get no notification.
                            ContractType.UNKNOWN -> null
                        }
                    }
        }
    }
}
