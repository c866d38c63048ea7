/*
 * After the app starts, finds the scheduled alarm whose PendingIntent targets
 * NotificationAlarmReceiver and fires it. It waits until the notification manager holds a
 * notification, then sends that notification's content intent. The activity this starts must be
 * EntryMainActivity with the turnus-end extra set to true, and the package manager must resolve
 * it.
 */
package frame

import android.app.AlarmManager
import android.app.NotificationManager
import com.bravara.zuhauseplus.data.notification.NotificationAlarmReceiver
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The lock-screen navigator's entry intent from the start: the billing reminder the app posts when
 * its alarm goes off opens the app's entry screen when the customer taps it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationOpensAppFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun tappingTheBillingReminderOpensTheEntryScreen() {
        start.start()
        val alarms = shadowOf(start.app.getSystemService(AlarmManager::class.java)!!)
        // first throws if no scheduled alarm targets the receiver, so this also checks that the
        // app scheduled it during its start.
        alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.component?.className == NotificationAlarmReceiver::class.java.name }
            .operation!!.send()
        val notifications = shadowOf(start.app.getSystemService(NotificationManager::class.java))
        start.await { notifications.allNotifications.isNotEmpty() }
        // single fails if the alarm posted more than one notification, so exactly one reminder is
        // expected.
        notifications.allNotifications.single().contentIntent.send()
        val opened = shadowOf(start.app).nextStartedActivity
        assertEquals(EntryMainActivity::class.java.name, opened.component!!.className)
        // The default false makes the check fail when the extra is missing, not only when it is
        // false.
        assertEquals(true, opened.getBooleanExtra("turnus_end_notification_intent_identifier", false))
        assertNotNull(start.app.packageManager.resolveActivity(opened, 0))
    }
}
