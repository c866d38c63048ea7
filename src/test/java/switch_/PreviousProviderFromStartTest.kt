package switch_

import android.view.View
import android.widget.Button
import android.widget.EditText
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragment
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import switch_.WelcomeMonitorFromStartTest.Companion.pickContract

/**
 * The missing data of a stalled switch from the start: the monitor's button opens the search for the
 * previous provider (the stand-in searches its providers), then the MaLo-ID input with the customer
 * number there; sent, the input closes back to the monitor, which lists what was sent.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreviousProviderFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMissingProviderAndMaLoIdReachTheServerAndTheSwitchGoesOn() {
        start.start()
        pickContract(start, "5000999900")
        assertTrue("Ihr Wechsel stockt" in start.texts(start.fragment<DalmeZoFragment>()!!.requireView()))
        start.tap(start.withText(start.activity.window.decorView, "Angaben ergänzen"))
        start.settle(4)

        val search = start.fragment<PreviousProviderFragment>()!!.requireView()
        assertTrue("Bisheriger Gasversorger" in start.texts(search))
        AppStart.viewOf<EditText>(search)!!.setText("stadt")
        start.settle(4)
        val found = start.withText(search, "Stadtwerke Beispielstadt")
        start.tap(generateSequence(found) { it.parent as? View }.first { it.hasOnClickListeners() })
        start.tap(AppStart.viewOf<Button>(search))
        start.settle(4)

        val input = start.fragment<GarreNiaFragment>()!!.requireView()
        val fields = mutableListOf<EditText>()
        start.find(input) { if (it is EditText) fields += it; false }
        fields[0].setText("12345678901")
        fields[2].setText("K-4711")
        start.idle()
        start.tap(AppStart.viewOf<Button>(input))
        start.settle(6)

        assertNull(start.fragment<PreviousProviderFragment>())
        val monitor = start.fragment<DalmeZoFragment>()!!.requireView()
        // Sent, the input closed back to the monitor (past the search), which lists what was sent.
        val sent = start.texts(monitor).single { it.startsWith("Wir haben Ihre Angaben erhalten") }
        assertTrue(sent, listOf("Stadtwerke Beispielstadt", "12345678901", "K-4711").all { it in sent })
    }
}
