package readings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.CounterRecordsFragmentBinding
import app.injection.AppComponentImpl
import app.meter.MeterReading
import app.meterreading5.EmptyMeterReadingArguments
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.common.StepAnimationActivity
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import java.time.Duration
import java.time.LocalDate

/**
 * Adding a meter reading from the start: signed in through the app's own session, the launcher
 * activity brings the drawer with the dashboard, the drawer's route to the add-reading screen
 * starts AddMeterReadingActivity; its teaser's manual entry leads to the date, the date on to the
 * counter values, the value comes back from the counter value editor and the save reaches the
 * stand-in server, which finds it implausible; past the sanity check with a reason it is saved and
 * handed back to the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddReadingFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Idles the main looper until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(done())
    }

    @Test
    fun readingAddedFromTheStartIsSavedOnTheServer() {
        val entry = start.start().activity
        val drawer = start.fragment<PersonalDrawerFragment>()!!
        val component = start.app.componentManager.generatedComponent() as AppComponentImpl

        drawer.model.navigate(EmptyMeterReadingArguments)
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(entry).nextStartedActivityForResult
        assertEquals(AddMeterReadingActivity::class.java.name, opened.intent.component!!.className)
        val controller = Robolectric.buildActivity(AddMeterReadingActivity::class.java, opened.intent).setup()
        val add = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The scanner teaser: enter by hand.
        val teaser = add.supportFragmentManager.all().filterIsInstance<MeterReadingScannerTeaserFragment>().single()
        teaser.requireView().findViewById<android.view.View>(R.id.dialog_secondary_button)!!.performClick()
        idleUntil { add.supportFragmentManager.all().any { it is MeterReadingDateFragment && it.isResumed } }
        // The date (today) is taken.
        val date = add.supportFragmentManager.all().filterIsInstance<MeterReadingDateFragment>().single()
        date.requireView().findViewById<android.view.View>(R.id.dialog_primary_button)!!.performClick()
        idleUntil { add.supportFragmentManager.all().any { it is CounterRecordsFragment && it.isResumed } }

        // The active contract's (gas) counter value from its editor: about the usual use since the last reading.
        val records = add.supportFragmentManager.all().filterIsInstance<CounterRecordsFragment>().single()
        records.viewModel.onEditMeterReading(0)
        shadowOf(Looper.getMainLooper()).idle()
        val editor = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("mellaFenValue", 12800))
        shadowOf(Looper.getMainLooper()).idle()
        DataBindingUtil.getBinding<CounterRecordsFragmentBinding>(records.requireView())!!.saveButton.performClick()
        // The stand-in finds it implausible: the sanity check's explanation opens; the user gives a reason and saves anyway.
        idleUntil { shadowOf(add).peekNextStartedActivityForResult() != null }
        val sanityCheck = shadowOf(add).nextStartedActivityForResult
        assertEquals(SanityCheckInfoActivity::class.java.name, sanityCheck.intent.component!!.className)
        shadowOf(add).receiveResult(
            sanityCheck.intent, StepAnimationActivity.RESULT_OVERRIDE, Intent().putExtra("result.override.reason", "Zähler getauscht")
        )
        idleUntil { add.isFinishing }

        // The server took it: the result hands the saved reading back to the drawer.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val saved = shadowOf(add).resultIntent.extras!!.get(
            add.getString(R.string.event_save_meterreading_finished_data)
        ) as ApiEventSaveMeterReading
        assertEquals("5000333344", saved.contractNumber)
        assertEquals(12800, saved.htValue)
        // The start loaded the readings through the App API's response cache; the forced load
        // (the list's after a save or sync) goes past it and starts with the new reading.
        val newest = component.createMeterReadingRepository().loadContractForced("5000333344").blockingGet().first() as MeterReading
        assertEquals(LocalDate.now(), newest.date)
        assertEquals(12800, newest.meterRecords.single().counterRecords.single().value)
    }
}
