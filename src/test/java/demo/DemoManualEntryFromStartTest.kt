/*
 * Runs the whole app through AppStart, from launch to the household size screen, taking the scan
 * screen's manual-input path instead of a simulated scan. Tracking consent is accepted first. Then
 * the welcome's demo button and the scan action are tapped, each followed by settle so the next
 * fragment is resumed before it is looked up. The typed counter ends up in the entry activity's
 * view model, which the last assertion reads back.
 */
package demo

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import de.zalnolor.incontrol.application.householdsize.HouseholdSizeFragment
import de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersFragment
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanFragment
import de.zalnolor.incontrol.application.syteria.SyteRiaFragment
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
 * The demo from the start with the counter entered by hand: on the scan screen the user
 * picks "enter the meter reading", opens the empty counter, types its value, saves and goes on to
 * the household size with that value.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DemoManualEntryFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    private fun string(id: Int) = app.activity.getString(id)

    @Test
    fun theCounterEnteredByHandLeadsToTheHouseholdSize() {
        val activity = app.launch()
        app.tap(app.dialogs(activity).single().requireView().findViewById<View>(R.id.acceptAllTracking))
        app.tap(app.withText(app.fragment<WelcomeFragment>()!!.requireView(), string(R.string.entry_welcome_demo)))
        // The camera is granted before the scan action is tapped; otherwise the start screen would
        // stop the scan instead of opening the scan screen, where the manual-input button is.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)
        app.tap(app.withText(app.fragment<SyteRiaFragment>()!!.requireView(), string(R.string.demo_start_scan_action)))
        app.settle(2)
        app.tap(app.withText(app.fragment<MeterReadingScanFragment>()!!.requireView(), string(R.string.demo_scan_manual_input)))
        app.settle(2)

        val counters = app.fragment<MeterReadingCountersFragment>()!!
        val root = counters.requireView()
        // Entering by hand opens the counters screen with its title for a new counter, not with a
        // scanned value.
        assertTrue(app.texts(root).contains(string(R.string.meter_reading_counters_title_new)))
        val field = root.findViewById<View>(R.id.counter_record_edit_text)!!
        // The edit field's parent is the counter row; its fourth child (index 3) is tapped to open
        // the empty counter, after which a visible EditText exists to type into.
        app.tap((field.parent as ViewGroup).getChildAt(3))
        (app.find(root) { it is EditText && it.isShown } as EditText).setText("24100")
        // Idling the main looper lets the typed text reach the screen before save is tapped.
        app.idle()
        app.tap(app.withText(root, string(R.string.meter_reading_counters_action_save)))
        app.tap(app.withText(root, string(R.string.meter_reading_counters_action_continue)))
        app.settle(2)

        assertTrue(app.fragment<HouseholdSizeFragment>()!!.isResumed)
        // The value typed as text, 24100, is held in superCache as the Int that goes on to the
        // household size step.
        assertEquals(24100, (activity.viewModel as EntryMainActivityViewModel).superCache)
    }
}
