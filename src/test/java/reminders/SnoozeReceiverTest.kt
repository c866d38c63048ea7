package reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.injection.AppComponentImpl
import app.notification3.LocalNotificationContent
import app.notification3.LocalNotificationRequest
import app.notification3.NotificationChannel2
import de.zalnolor.incontrol.broadcastreceivers.SnoozeReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Snoozing a posted reminder: the notification's action fires SnoozeReceiver (from the manifest),
 * which takes the notification away and sets an alarm that sends the wrapped intent again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class SnoozeReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as ComponentApp).generatedComponent() as AppComponentImpl
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun postReminder(notificationId: Int) {
        component.sessionManager.get().show(
            LocalNotificationRequest(
                notificationId,
                LocalNotificationContent("Zählerstand", "Bitte Zählerstand eingeben"),
                NotificationChannel2.METER_READING_REMINDER_REGULAR
            )
        )
    }

    /** Taps the notification's snooze action as NotificationHelper puts it there. */
    private fun snooze(notificationId: Int, wrapped: Intent, hours: Int) {
        SnoozeReceiver.createSnoozePendingIntent(app, notificationId + 1, wrapped, hours).send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun snoozeForAnHourTakesTheNotificationAwayAndSendsTheReminderAgainLater() {
        postReminder(4711)
        assertEquals(1, notifications.activeNotifications.size)
        val reminder = Intent("de.zalnolor.incontrol.REMINDER").putExtra("contract_number", "123")
        val before = System.currentTimeMillis()

        snooze(4711, reminder, 1)

        assertEquals(0, notifications.activeNotifications.size)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        val delay = alarm.triggerAtMs - before
        assertTrue(delay in TimeUnit.HOURS.toMillis(1)..TimeUnit.HOURS.toMillis(1) + 1000)
        assertEquals(TimeUnit.MINUTES.toMillis(10), alarm.windowLengthMs)
        val again = shadowOf(alarm.operation).savedIntent
        assertEquals("de.zalnolor.incontrol.REMINDER", again.action)
        assertEquals("123", again.getStringExtra("contract_number"))
    }

    @Test
    fun withoutAWrappedIntentTheNotificationGoesButNothingIsScheduled() {
        postReminder(4711)

        app.sendBroadcast(Intent(app, SnoozeReceiver::class.java).putExtra("notification_id", 4712))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, notifications.activeNotifications.size)
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
