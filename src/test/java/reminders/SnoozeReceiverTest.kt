/*
 * Posts a reminder through the component's sender, then broadcasts an explicit intent to
 * SnoozeReceiver carrying a notification_id extra and nothing else. It runs the main looper so the
 * receiver handles the broadcast, then expects no active notification and no scheduled alarm.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Snoozing a posted reminder (from the start in ReminderFromStartTest): without a wrapped intent
 * SnoozeReceiver only takes the notification away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class SnoozeReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as ComponentApp).generatedComponent() as AppComponentImpl
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Passes only id, content and channel to the request.
     */
    private fun postReminder(notificationId: Int) {
        component.sessionManager.get().show(
            LocalNotificationRequest(
                notificationId,
                LocalNotificationContent("Zählerstand", "Bitte Zählerstand eingeben"),
                NotificationChannel2.METER_READING_REMINDER_REGULAR
            )
        )
    }

    @Test
    fun withoutAWrappedIntentTheNotificationGoesButNothingIsScheduled() {
        postReminder(4711)

        app.sendBroadcast(Intent(app, SnoozeReceiver::class.java).putExtra("notification_id", 4712))
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, notifications.activeNotifications.size)
        // This is null only when the shadow AlarmManager holds no alarm at all, so any alarm set
        // by the receiver fails the test.
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
