package reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.widget.Spinner
import de.zalnolor.incontrol.application.reminder.ReminderSetFragment
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.ListPopupWindow
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import kotlin.math.abs
import android.provider.Settings
import de.zalnolor.incontrol.application.reminder.ReminderCheckNotificationsFragment
import de.zalnolor.incontrol.application.reminder.ReminderDescriptionFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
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
 * The reminder wizard from the drawer's menu: with notifications off it leads to their system
 * settings; with notifications allowed it offers the monthly reading reminder; switched on, the reminder stands as an alarm (AlarmManager); deleted through
 * its confirmation dialog, the alarm is gone. When the alarm goes off, the reminder is posted; its
 * snooze action sets the alarm again. Changed in the spinners of the set screen, the alarm follows;
 * after a boot it is set again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReminderFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Taps the spinner and, in the list it opens, the row of [item]. */
    private fun choose(spinner: Spinner, item: String) {
        start.tap(spinner)
        val popup = AppCompatSpinner::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(spinner) as ListPopupWindow
        val list = popup.listView!!
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
        start.idle()
    }

    @Test
    fun reminderSwitchedOnFromTheMenuStandsAsAnAlarmUntilDeleted() {
        start.start()
        val alarms = shadowOf(start.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val before = alarms.scheduledAlarms.size
        val notifications = shadowOf(start.app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        start.openFromMenu("Erinnerungen")
        val wizard = start.fragment<ReminderWizardFragment>()!!
        start.await { wizard.childFragmentManager.all().any { it is ReminderCheckNotificationsFragment && it.isResumed } }
        while (shadowOf(start.app).nextStartedActivity != null) Unit
        start.tap(start.withText(wizard.requireView(), start.app.getString(R.string.reminder_disabled_dialog_primaty_cta)))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(start.app).nextStartedActivity.action)
        // Back from the settings with notifications on (the activity paused and resumed as the system does).
        notifications.setNotificationsEnabled(true)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(start.activity)
        FragmentActivity::class.java.getDeclaredMethod("onResumeFragments").apply { isAccessible = true }.invoke(start.activity)
        start.await { wizard.childFragmentManager.all().any { it is ReminderDescriptionFragment && it.isResumed } }
        val description = wizard.childFragmentManager.all().filterIsInstance<ReminderDescriptionFragment>().single()

        // Switch the suggested monthly reminder on.
        val earlier = alarms.scheduledAlarms.toList()
        start.tap(description.binding.firstButton)
        start.idle()
        assertEquals(before + 1, alarms.scheduledAlarms.size)
        // When the alarm goes off, the reading reminder is posted.
        val posted = notifications.allNotifications.size
        val alarm = (alarms.scheduledAlarms - earlier.toSet()).single()
        alarm.operation!!.send()
        start.idle()
        assertEquals(posted + 1, notifications.allNotifications.size)
        assertEquals(start.app.getString(R.string.reminder_delete_action), description.binding.secondButton.text.toString())
        // Snoozed for an hour from the notification: it goes, an alarm brings the reminder again.
        val inAnHour = System.currentTimeMillis() + 3_600_000
        notifications.allNotifications.last().actions[0].actionIntent.send()
        start.idle()
        assertEquals(posted, notifications.allNotifications.size)
        assertTrue(alarms.scheduledAlarms.any {
            shadowOf(it.operation).savedIntent.filterEquals(shadowOf(alarm.operation).savedIntent) && abs(it.triggerAtMs - inAnHour) < 60_000
        })

        // Changed in the set screen's spinners to every Wednesday: the alarm moves to a Wednesday.
        start.tap(description.binding.firstButton)
        start.await { wizard.childFragmentManager.all().any { it is ReminderSetFragment && it.isResumed } }
        start.settle(1)
        val set = wizard.childFragmentManager.all().filterIsInstance<ReminderSetFragment>().single()
        choose(set.frequencySpinner, "jede Woche")
        choose(set.daySpinner, "Mittwoch")
        start.tap(start.withText(set.requireView(), start.app.getString(R.string.reminder_save)))
        start.await { description.isResumed }
        assertEquals("Ich gebe meinen Zählerstand jeden Mittwoch ein.", description.binding.bodyText.text.toString())
        val moved = alarms.scheduledAlarms.single { it.operation == alarm.operation }
        assertEquals(DayOfWeek.WEDNESDAY, Instant.ofEpochMilli(moved.triggerAtMs).atZone(ZoneId.systemDefault()).dayOfWeek)
        // A boot clears the alarms; the restore receiver sets the reminder's again.
        alarms.scheduledAlarms.forEach { it.operation?.let(start.app.getSystemService(AlarmManager::class.java)!!::cancel) }
        start.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        start.await { alarms.scheduledAlarms.any { it.operation == alarm.operation } }

        // Delete it: the dialog asks, the alarm goes.
        start.tap(description.binding.secondButton)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        start.tap(start.withText(dialog.window!!.decorView, start.app.getString(R.string.reminder_delete_action)))
        assertTrue(alarms.scheduledAlarms.none { it.operation == alarm.operation })
    }
}
