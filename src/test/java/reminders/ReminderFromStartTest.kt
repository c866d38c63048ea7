package reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.zalnolor.incontrol.application.reminder.ReminderDescriptionFragment
import de.zalnolor.incontrol.application.reminder.ReminderWizardFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/**
 * The reminder wizard from the drawer's menu: with notifications allowed it offers the monthly
 * reading reminder; switched on, the reminder stands as an alarm (AlarmManager); deleted through
 * its confirmation dialog, the alarm is gone. When the alarm goes off, the reminder is posted.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReminderFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun reminderSwitchedOnFromTheMenuStandsAsAnAlarmUntilDeleted() {
        start.start()
        val alarms = shadowOf(start.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val before = alarms.scheduledAlarms.size
        start.openFromMenu("Erinnerungen")
        val wizard = start.fragment<ReminderWizardFragment>()!!
        start.await { wizard.childFragmentManager.all().any { it is ReminderDescriptionFragment && it.isResumed } }
        val description = wizard.childFragmentManager.all().filterIsInstance<ReminderDescriptionFragment>().single()

        // Switch the suggested monthly reminder on.
        val earlier = alarms.scheduledAlarms.toList()
        start.tap(description.binding.firstButton)
        start.idle()
        assertEquals(before + 1, alarms.scheduledAlarms.size)
        // When the alarm goes off, the reading reminder is posted.
        val notifications = shadowOf(start.app.getSystemService(NotificationManager::class.java))
        val posted = notifications.allNotifications.size
        (alarms.scheduledAlarms - earlier.toSet()).single().operation!!.send()
        start.idle()
        assertEquals(posted + 1, notifications.allNotifications.size)
        assertEquals(start.app.getString(R.string.reminder_delete_action), description.binding.secondButton.text.toString())

        // Delete it: the dialog asks, the alarm goes.
        start.tap(description.binding.secondButton)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        start.tap(start.withText(dialog.window!!.decorView, start.app.getString(R.string.reminder_delete_action)))
        assertEquals(before, alarms.scheduledAlarms.size)
    }
}
