package switch_

import android.widget.Button
import android.widget.EditText
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragment
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The MaLo-ID clearing case from the start: the previous provider refused the termination
 * (VorversorgerKuendigungFehlerhaft); the monitor's button opens the provider search with the
 * stored provider picked, then the clearing case's MaLo-ID input; what is sent reaches the server
 * and the monitor lists it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MaLoIdClearingCaseFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aRefusedTerminationIsClearedWithTheProviderAndMaLoId() {
        start.start(customer = "wechsel.klaerung@example.org", password = "Holunder-6")
        val shown = start.texts(start.fragment<DalmeZoFragment>()!!.requireView())
        assertTrue(shown.toString(), "Ihr bisheriger Vertrag konnte nicht gekündigt werden" in shown)
        start.tap(start.withText(start.activity.window.decorView, "Angaben korrigieren"))
        start.settle(4)

        // The search starts with the stored provider, found and picked.
        val search = start.fragment<PreviousProviderFragment>()!!.requireView()
        assertEquals("Gasversorgung Mittelland", AppStart.viewOf<EditText>(search)!!.text.toString())
        start.tap(AppStart.viewOf<Button>(search))
        start.settle(4)

        val input = start.fragment<GarreNiaClearingCaseFragment>()!!.requireView()
        AppStart.viewOf<EditText>(input)!!.setText("51234567890")
        start.idle()
        start.tap(AppStart.viewOf<Button>(input))
        start.settle(6)

        assertNull(start.fragment<GarreNiaClearingCaseFragment>())
        assertNull(start.fragment<PreviousProviderFragment>())
        val sent = start.texts(start.fragment<DalmeZoFragment>()!!.requireView()).single { it.startsWith("Wir haben Ihre Angaben erhalten") }
        assertTrue(sent, listOf("Bisheriger Gasversorger: Gasversorgung Mittelland", "51234567890").all { it in sent })
    }
}
