/*
 * Schedules a provider's notification through the system alarm service. The local time becomes an
 * epoch instant, and any earlier alarm for the same provider id is cancelled. The schedule is then
 * saved to the repository, and only once that save completes is ScheduleNotificationTask run on
 * the main scheduler. The restore receiver is enabled on every call, and createAlarmIntent builds
 * the intent that identifies each provider's alarm.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.notification.NotificationAlarmReceiver
import com.bravara.zuhauseplus.data.notification.NotificationRestoreReceiver
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

internal class AlarmNotificationSystem(
    @JvmField val application: Application,
    private val scheduledNotificationDataRepository: ScheduledNotificationRepository,
    private val schedulerProvider: SchedulerProvider
) : NotificationSystem {
    override fun scheduleNotification(
        notificationDataProvider: NotificationDataProvider,
        localDateTime: LocalDateTime
    ) {
        // Enabled before anything else; DONT_KILL_APP keeps the running process alive while the
        // component state changes.
        val receiver = ComponentName(application, NotificationRestoreReceiver::class.java)
        application.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // Reads the local time in the device's current default zone, so 09:00 in a zone at UTC+1
        // becomes 08:00 UTC, and intervalMillis holds that instant as epoch milliseconds.
        val scheduledTime =
            localDateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime()
        val intervalMillis = scheduledTime.toInstant().toEpochMilli()
        // If the alarm service is unavailable, nothing is cancelled, stored or scheduled.
        alarmManager?.let { scheduleAlarm(it, notificationDataProvider, scheduledTime, localDateTime, intervalMillis) }
    }

    @SuppressLint("CheckResult")
    private fun scheduleAlarm(
        alarmManager: AlarmManager,
        notificationDataProvider: NotificationDataProvider,
        scheduledTime: OffsetDateTime,
        localDateTime: LocalDateTime,
        intervalMillis: Long
    ) {
        val intent = createAlarmIntent(application, notificationDataProvider)

        // FLAG_NO_CREATE only looks up a matching PendingIntent and yields null when none exists.
        // The match uses this id-based request code together with the intent, whose data URI also
        // carries the id.
        val existingAlarm = PendingIntent.getBroadcast(
            application,
            "scheduled_${notificationDataProvider.id}".hashCode(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_NO_CREATE
            }
        )

        existingAlarm?.let {
            alarmManager.cancel(existingAlarm)
        }

        // If the insert fails, onErrorComplete swallows the error and doOnComplete does not run,
        // so no task runs, even though any earlier alarm has already been cancelled.
        scheduledNotificationDataRepository.insertScheduled(
            notificationDataProvider.id,
            localDateTime,
            notificationDataProvider
        )
            .observeOn(schedulerProvider.getMainScheduler())
            .doOnComplete(
                ScheduleNotificationTask(
                    scheduledTime,
                    alarmManager,
                    intervalMillis,
                    this,
                    notificationDataProvider,
                )
            )
            .onErrorComplete()
            .subscribe()
    }

    companion object {
        @JvmStatic
        fun createAlarmIntent(
            context: Application,
            notificationDataProvider: NotificationDataProvider
        ) =
            Intent(
                context,
                NotificationAlarmReceiver::class.java
            ).apply {
                // The data URI keeps intents for different ids distinct under Intent.filterEquals;
                // for example, id 42 gives scheduledNotification?db=42.
                data = Uri.Builder()
                    .path("scheduledNotification")
                    .appendQueryParameter(
                        "db",
                        notificationDataProvider.id.toString()
                    )
                    .build()
                // Limits delivery to this app's own package.
                setPackage(context.packageName)
            }
    }
}
