package frame

import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment
import de.zalnolor.incontrol.common.dialog.ForecastCertaintyDialog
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
 * Dialog type 22 from the start: a customer who moved in this year checks her installment; the
 * adjusting screen says the forecast is uncertain and its action explains why; she asks for a
 * reading reminder, and with notifications off the screen asks her to allow them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForecastCertaintyFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theUncertainForecastIsExplained() {
        start.start(customer = "neu.eingezogen@example.org", password = "Eichenhain-9")
        start.openFromMenu("Abschlag")
        start.tap(start.withText(start.fragment<BrineNiaFragment>()!!.requireView(), "Abschlag anpassen"))
        start.settle(4)
        val opened = shadowOf(start.activity).nextStartedActivityForResult
        val adjust = Robolectric.buildActivity(AdjustInstallmentActivity::class.java, opened.intent).setup().get()
        start.settle(2)
        start.tap(adjust.binding.installmentUncertainAction)
        start.settle(2)
        val dialogIntent = shadowOf(adjust).nextStartedActivityForResult.intent
        assertEquals(22, dialogIntent.getIntExtra("dialog_type", 0))
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, dialogIntent).setup().get()
        assertTrue(dialog.dialogView is ForecastCertaintyDialog)
        start.tap(start.withText(dialog.window.decorView, "Erinnerung aktivieren"))
        start.settle(2)
        assertTrue(dialog.isFinishing)
        shadowOf(adjust).receiveResult(dialogIntent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        start.settle(4)
        assertEquals(10410, shadowOf(dialog).resultCode)
        // The reminder needs notifications, which are off on this phone: the app asks to allow them.
        val asked = shadowOf(adjust).nextStartedActivityForResult.intent
        assertEquals(11, asked.getIntExtra("dialog_type", 0))
        assertEquals("Benachrichtigungen sind aus", asked.getStringExtra("key.infoTitle"))
    }
}
