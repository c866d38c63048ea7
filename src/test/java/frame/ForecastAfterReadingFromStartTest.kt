package frame

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import androidx.test.platform.app.InstrumentationRegistry
import com.pixolus.meterreading.MeterReadingView
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import readings.AddReadingFromStartTest.Companion.scanAndSave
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
        val add = scanAndSave(start, "11380")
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
