package frame

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.test.platform.app.InstrumentationRegistry
import app.databinding.CounterRecordsFragmentBinding
import com.pixolus.meterreading.MeterReadingView
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import readings.AddReadingFromStartTest.Companion.all
import readings.AddReadingFromStartTest.Companion.openAddReading
import start.AppStart

/**
 * The forecast tile after a reading from the start: Erika's gas reading is old, so the tile offers
 * no gas info; she scans a current one, and back on the dashboard the tile loads her readings again
 * (forced past the App API's response cache) and offers the info.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForecastAfterReadingFromStartTest {
    private val start = AppStart()

    @After
    fun stop() {
        MeterReadingView.setSimulatedReadings()
        start.stop()
    }

    private fun infoIcon(): View? = start.find(start.find(start.activity.window.decorView) { it is BririRo }!!) { it is ImageButton && it.hasOnClickListeners() }

    @Test
    fun aCurrentReadingMakesTheGasInfoAvailable() {
        start.start()
        assertNull(infoIcon())
        val add = openAddReading(start)
        MeterReadingView.setSimulatedReadings("11380")
        val teaser = add.supportFragmentManager.all().filterIsInstance<MeterReadingScannerTeaserFragment>().single()
        start.tap(teaser.requireView().findViewById(R.id.dialog_primary_button))
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA)
        add.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        start.await { add.supportFragmentManager.all().any { it is CounterRecordsFragment && it.isResumed } }
        val records = add.supportFragmentManager.all().filterIsInstance<CounterRecordsFragment>().single()
        start.await { records.viewModel.mellaFenTiles.isNotEmpty() }
        start.tap(DataBindingUtil.getBinding<CounterRecordsFragmentBinding>(records.requireView())!!.saveButton)
        start.await { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // Back on the dashboard: the drawer's activity was stopped under the add screen and starts again.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(start.activity)
            instrumentation.callActivityOnStop(start.activity)
            instrumentation.callActivityOnRestart(start.activity)
            instrumentation.callActivityOnStart(start.activity)
            shadowOf(start.activity).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
            instrumentation.callActivityOnResume(start.activity)
        }
        start.settle(8)
        start.await { infoIcon() != null }
    }
}
