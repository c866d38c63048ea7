package readings

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.CounterRecordsFragmentBinding
import app.injection.AppComponentImpl
import app.meter.MeterReading
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import com.pixolus.meterreading.MeterReadingView
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Adding a meter reading from the start: the dashboard's add button opens AddMeterReadingActivity;
 * its teaser's scan button asks for the camera, the scanner (the pixolus stand-in) reads the
 * counter, the counter values screen shows it, its reminder switch sets the monthly reminder and
 * the save reaches the stand-in server; the saved reading is handed back to the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddReadingFromStartTest {
    private val start = AppStart()

    @After
    fun stop() {
        MeterReadingView.setSimulatedReadings()
        start.stop()
    }

    @Test
    fun readingScannedFromTheDashboardButtonIsSavedOnTheServer() {
        start.start()
        val add = openAddReading(start)

        // The teaser: scan. The camera is asked for; the user allows it in the system dialog.
        MeterReadingView.setSimulatedReadings("11380")
        val teaser = add.supportFragmentManager.all().filterIsInstance<MeterReadingScannerTeaserFragment>().single()
        start.tap(teaser.requireView().findViewById(R.id.dialog_primary_button))
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(add).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA)
        add.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The scanner reads the counter; the counter values screen shows what it read.
        start.await { add.supportFragmentManager.all().any { it is CounterRecordsFragment && it.isResumed } }
        val records = add.supportFragmentManager.all().filterIsInstance<CounterRecordsFragment>().single()
        start.await { records.viewModel.mellaFenTiles.isNotEmpty() }
        assertEquals(11380, records.viewModel.mellaFenTiles.single().value.get())

        // The reminder switch sets the monthly reading reminder.
        val binding = DataBindingUtil.getBinding<CounterRecordsFragmentBinding>(records.requireView())!!
        val alarms = shadowOf(start.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val before = alarms.scheduledAlarms.size
        start.tap(binding.switchView)
        assertEquals(before + 1, alarms.scheduledAlarms.size)

        // Saved on the server: the result hands the saved reading back to the drawer.
        start.tap(binding.saveButton)
        start.await { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val saved = shadowOf(add).resultIntent.extras!!.get(
            add.getString(R.string.event_save_meterreading_finished_data)
        ) as ApiEventSaveMeterReading
        assertEquals("5000333344", saved.contractNumber)
        assertEquals(11380, saved.htValue)
        // The start loaded the readings through the App API's response cache; the forced load
        // (the list's after a save or sync) goes past it and starts with the new reading.
        val component = start.app.componentManager.generatedComponent() as AppComponentImpl
        val newest = component.createMeterReadingRepository().loadContractForced("5000333344").blockingGet().first() as MeterReading
        assertEquals(LocalDate.now(), newest.date)
        assertEquals(11380, newest.meterRecords.single().counterRecords.single().value)
        // The drawer gets the saved reading and says so.
        shadowOf(start.activity).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        start.await { start.app.getString(R.string.add_meterreading_success_message) in start.texts() }
    }

    companion object {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

        /** Taps the dashboard's add-reading button and runs the screen it starts. */
        internal fun openAddReading(start: AppStart): AddMeterReadingActivity {
            val dashboard = start.fragment<CostConsumptionFragment>()!!
            start.tap(dashboard.binding.addMeterreadingButton.submitButton)
            val opened = shadowOf(start.activity).nextStartedActivityForResult
            assertEquals(AddMeterReadingActivity::class.java.name, opened.intent.component!!.className)
            val add = Robolectric.buildActivity(AddMeterReadingActivity::class.java, opened.intent).setup().get()
            start.idle()
            return add
        }

        /** Opens the add-reading screen, scans `reading` with the camera allowed and taps save on the counter values screen. */
        internal fun scanAndSave(start: AppStart, reading: String): AddMeterReadingActivity {
            val add = openAddReading(start)
            MeterReadingView.setSimulatedReadings(reading)
            val teaser = add.supportFragmentManager.all().filterIsInstance<MeterReadingScannerTeaserFragment>().single()
            start.tap(teaser.requireView().findViewById(R.id.dialog_primary_button))
            shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA)
            add.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
            start.await { add.supportFragmentManager.all().any { it is CounterRecordsFragment && it.isResumed } }
            val records = add.supportFragmentManager.all().filterIsInstance<CounterRecordsFragment>().single()
            start.await { records.viewModel.mellaFenTiles.isNotEmpty() }
            start.tap(DataBindingUtil.getBinding<CounterRecordsFragmentBinding>(records.requireView())!!.saveButton)
            return add
        }

        /** Opens the add-reading screen and enters by hand (teaser, today's date): the counter values screen with its one counter. */
        internal fun openCounterValuesByHand(start: AppStart): Pair<AddMeterReadingActivity, CounterRecordsFragment> {
            val add = openAddReading(start)
            val teaser = add.supportFragmentManager.all().filterIsInstance<MeterReadingScannerTeaserFragment>().single()
            start.tap(teaser.requireView().findViewById(R.id.dialog_secondary_button))
            start.await { add.supportFragmentManager.all().any { it is MeterReadingDateFragment && it.isResumed } }
            val date = add.supportFragmentManager.all().filterIsInstance<MeterReadingDateFragment>().single()
            // The line under "Ablesedatum" draws today's date, its characters spaced apart.
            val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")).toList().joinToString("\u00A0")
            assertEquals(today, date.dateResult.layout.text.toString())
            start.tap(date.requireView().findViewById(R.id.dialog_primary_button))
            start.await { add.supportFragmentManager.all().any { it is CounterRecordsFragment && it.isResumed } }
            val records = add.supportFragmentManager.all().filterIsInstance<CounterRecordsFragment>().single()
            start.await { DataBindingUtil.getBinding<CounterRecordsFragmentBinding>(records.requireView())!!.recordsContainer.childCount == 1 }
            return add to records
        }
    }
}
