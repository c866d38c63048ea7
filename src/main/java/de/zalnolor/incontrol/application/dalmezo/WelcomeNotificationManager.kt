/*
 * Receives the welcome broadcast and turns it into a local notification, and also builds and
 * schedules that broadcast. createNotificationIntent wraps an explicit intent to this receiver in
 * a broadcast PendingIntent, carrying the state's title and body as extras. scheduleNextReminder
 * hands that PendingIntent to AlarmManager for the next day around 17:00. When the alarm fires,
 * onReceive reads the extras back and shows a notification. Tapping it opens the lock screen
 * intent, and its two actions snooze it through SnoozeReceiver.
 */
package de.zalnolor.incontrol.application.dalmezo

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.contract3.DalmeZoState
import de.zalnolor.incontrol.broadcastreceivers.SnoozeReceiver
import de.zalnolor.zuhauseplus.R
import java.util.Calendar
import javax.inject.Inject
import app.notification3.LocalNotificationAction
import app.notification3.LocalNotificationContent
import app.notification3.LocalNotificationRequest
import app.notification3.NotificationChannel2
import lockscreen.LockScreenNavigator
import app.notification.SchedulingConstants
import app.notify.NotificationSender
import app.consumption4.CompatUtils
import app.ui.welcome.WelcomeReceiverBase

class WelcomeNotificationManager : WelcomeReceiverBase() {

    @Inject
    lateinit var localNotificationRepository: NotificationSender

    @Inject
    lateinit var appActions: LockScreenNavigator

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Tapping opens the navigator's lock screen intent. Assigning flags replaces that intent's
        // flags with REORDER_TO_FRONT, which brings an already running instance of the activity
        // forward instead of starting another.
        val tapActionIntent = CompatUtils.getActivityPendingIntent(context, REQUEST_CODE_DEFAULT, appActions.createLockScreenIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })

        // Both snooze actions pass the notification ID of the request below plus one, as
        // SnoozeReceiver cancels the ID one lower, so they refer to this notification. They differ
        // only in the hours: 1 here, 24 for "tomorrow".
        val actionOneHour = LocalNotificationAction(
            intent = SnoozeReceiver.createSnoozePendingIntent(
                context,
                WELCOME_NOTIFICATION_ID + 1,
                intent,
                1
            ),
            title = context.getString(R.string.notification_action_one_hour)
        )

        val actionTomorrow = LocalNotificationAction(
            intent = SnoozeReceiver.createSnoozePendingIntent(
                context,
                WELCOME_NOTIFICATION_ID + 1,
                intent,
                24
            ),
            title = context.getString(R.string.notification_action_tomorrow)
        )

        // The body extra is required: an intent without notification_body, such as one built from
        // a null state, throws NullPointerException here. A missing title just stays null.
        val request = LocalNotificationRequest(
            notificationId = WELCOME_NOTIFICATION_ID,
            content = LocalNotificationContent(
                title = intent.getStringExtra("notification_title"),
                text = intent.getStringExtra("notification_body")!!,
            ),
            channel = NotificationChannel2.CONTRACT_UPDATES,
            priority = NotificationManagerCompat.IMPORTANCE_DEFAULT,
            contentIntent = tapActionIntent,
            actions = listOf(actionOneHour, actionTomorrow)
        )

        localNotificationRepository.show(request)
    }

    companion object {
        private const val REQUEST_CODE_DEFAULT = 0
        private const val WELCOME_NOTIFICATION_ID = 446

        fun createNotificationIntent(context: Context, state: DalmeZoState?, requestCode: Int): PendingIntent {
            val notificationIntent = Intent(context, WelcomeNotificationManager::class.java).apply {
                action = "com.example.energyapp.WELCOME_STATE_NOTIFICATION"

                // With a null state no extras are added. The PendingIntent still matches one built
                // with a state and the same request code, because intent matching ignores extras,
                // so it can be used for cancelling.
                state?.let {
                    putExtra("notification_title", it.notificationTitle)
                    putExtra("notification_body", it.notificationBody)
                }
            }.apply {
                `package` = context.packageName
            }

            return CompatUtils.getBroadcastPendingIntent(context, requestCode, notificationIntent)
        }

        fun scheduleNextReminder(context: Context, state: DalmeZoState?, requestCode: Int) {

            val notificationIntent = createNotificationIntent(context = context, state = state, requestCode = requestCode)

            // Tomorrow at 17:00
            val firstMillis = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 17)
                set(Calendar.MINUTE, 0)
                // Seconds and milliseconds keep their current values. Called at 09:12:34, this
                // yields 17:00:34 the next day. Called at 18:00, it still yields the next day, 23
                // hours later.
                add(Calendar.DAY_OF_YEAR, 1)
            }.timeInMillis

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The alarm may fire anywhere within retryInterval after firstMillis and wakes the
            // device. Setting it again with a matching PendingIntent replaces the earlier alarm
            // rather than adding a second.
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP, firstMillis, SchedulingConstants.retryInterval.toMillis(), notificationIntent)
        }

    }

}
