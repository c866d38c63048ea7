package reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import app.notification3.NotificationChannel2
import com.bravara.zuhauseplus.data.notification.NotificationAlarmReceiver
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The scheduled local notifications from the start: loading the customer's data stores a reminder
 * before each contract's billing period ends (NotificationSystemDatabase) and sets its alarm; when
 * it goes off, NotificationAlarmReceiver posts it from the stored row on the billing reminders'
 * channel; after a boot the restore receiver sets the alarms of the rows left again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScheduledNotificationFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theBillingPeriodReminderIsPostedWhenItsAlarmGoesOffAndSetAgainAfterABoot() {
        start.start()
        val manager = start.app.getSystemService(AlarmManager::class.java)!!
        val alarms = shadowOf(manager)
        fun stored() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == NotificationAlarmReceiver::class.java.name }
        val scheduled = stored()
        assertTrue(scheduled.isNotEmpty())

        // The alarm goes off as the system would send it.
        val notifications = shadowOf(start.app.getSystemService(NotificationManager::class.java))
        fun billing() = notifications.allNotifications.filter { it.channelId == NotificationChannel2.METER_READING_REMINDER_BILLING.id }
        scheduled.first().operation!!.send()
        start.await { billing().isNotEmpty() }
        assertEquals(start.app.getString(R.string.turnus_end_reminder_notification_title), shadowOf(billing().single()).contentTitle)
        start.settle(1)

        // A boot clears the alarms; the restore receiver sets those of the rows not yet posted again.
        alarms.scheduledAlarms.forEach { it.operation?.let(manager::cancel) }
        start.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val left = (scheduled - scheduled.first()).map { shadowOf(it.operation).savedIntent.data }.toSet()
        start.await { stored().map { shadowOf(it.operation).savedIntent.data }.toSet() == left }
    }
}
