package billing

import androidx.recyclerview.widget.RecyclerView
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import start.drawnTexts

/**
 * Adjusting the installment from a signed-in start: the overview's button runs the check on the
 * stand-in server and opens the adjust screen; the value the slider is dragged to is saved there,
 * confirmed in a dialog and shown by the overview afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustInstallmentFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theCheckOpensTheSliderAndTheSavedInstallmentIsShownAfterwards() {
        start.start()
        start.openFromMenu("Abschlag")
        start.tap(start.withText(start.fragment<BrineNiaFragment>()!!.requireView(), "Abschlag anpassen"))
        start.settle(4)

        val opened = shadowOf(start.activity).nextStartedActivityForResult
        val adjust = Robolectric.buildActivity(AdjustInstallmentActivity::class.java, opened.intent).setup().get()
        start.settle(2)
        val screen = adjust.window.decorView
        // The current installment and the check's recommendation, the slider over the allowed range.
        assertTrue(start.texts(screen).toString(), "120 €" in start.texts(screen))
        val recommended = adjust.selectedValue
        // Three open installments and the 1080 € already booked against the forecast cost of 1664 €:
        // at the recommended 204 € a credit of 28 €, at the lowest 171 € a payment of 71 €.
        assertEquals(listOf("Voraussichtliche Gutschrift", "28", "€"), drawnTexts(screen).subList(1, 4))
        AppStart.viewOf<RecyclerView>(adjust.binding.slider)!!.scrollBy(-10000, 0)
        start.settle(2)
        val chosen = adjust.selectedValue
        assertNotEquals(recommended, chosen)
        assertEquals(listOf("Voraussichtliche Nachzahlung", "71", "€"), drawnTexts(screen).subList(1, 4))
        start.tap(start.withText(screen, "Speichern"))
        start.settle(4)
        // Saved: the saving progress is gone.
        assertFalse(adjust.progressDialog!!.dialog.isShowing)

        val saved = shadowOf(adjust).nextStartedActivityForResult
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, saved.intent).setup().get()
        val message = start.texts(dialog.window.decorView)
        assertTrue(message.toString(), message.any { it.startsWith("Ihr neuer Abschlag von $chosen € gilt ab ") && it.endsWith(" Zahlweg: Überweisung.") })
        start.tap(start.withText(dialog.window.decorView, "OK"))
        shadowOf(adjust).receiveResult(saved.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        assertTrue(adjust.isFinishing)

        start.openFromMenu("Rechnungen")
        start.openFromMenu("Abschlag")
        val overview = start.texts(start.fragment<BrineNiaFragment>()!!.requireView())
        assertTrue(overview.toString(), "$chosen €" in overview)
    }
}
