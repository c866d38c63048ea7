/*
 * Starts the app signed in as a customer with a current gas reading, finds the forecast tile in
 * the activity's window and taps its visible image button, then checks that the started activity
 * carries dialog type 16. Robolectric only records that start, so the test builds the
 * TransparentDialogActivity itself from the recorded intent. It then checks that the overlay's
 * first date text is filled and taps the close icon, which must finish the dialog.
 */
package frame

import android.view.View
import android.widget.ImageButton
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import de.zalnolor.incontrol.common.dialog.DialogGasInfoIOverlay
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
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

/**
 * Dialog type 16 from the start: with a current gas reading (gas.aktuell) the forecast tile offers
 * its info; tapped, it shows how the cubic metres become kWh, and its close icon closes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GasInfoFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theForecastTilesGasInfoOpensAndCloses() {
        start.start(customer = "gas.aktuell@example.org", password = "Ahornallee-8")
        val tile = start.find(start.activity.window.decorView) { it is BririRo }!!
        // Only a visible ImageButton is taken, so a hidden button inside the tile is never the one
        // tapped.
        val info = start.find(tile) { it is ImageButton && it.visibility == View.VISIBLE }
        start.tap(info)
        start.settle(2)
        val opened = shadowOf(start.activity).nextStartedActivityForResult
        assertEquals(16, opened.intent.getIntExtra("dialog_type", 0))
        // setup() drives the dialog activity through create, start and resume, so its dialogView
        // exists before it is cast.
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, opened.intent).setup().get()
        val overlay = dialog.dialogView as DialogGasInfoIOverlay
        assertTrue(overlay.binding.firstDateText.text.isNotEmpty())
        start.tap(overlay.binding.closeIcon)
        start.settle(2)
        assertTrue(dialog.isFinishing)
    }
}
