package switch_

import android.app.AlarmManager
import android.app.NotificationManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragment
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import switch_.WelcomeMonitorFromStartTest.Companion.pickContract
import switch_.WelcomeMonitorFromStartTest.Companion.runWelcomeStatePoll

/**
 * The missing data of a stalled switch from the start: the monitor's button opens the search for the
 * previous provider (the stand-in searches its providers), then the MaLo-ID input with the customer
 * number there; the stand-in keeps them and moves the switch on, which the next poll reports.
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

        // The next poll finds the switch moved on and posts its notification.
        runWelcomeStatePoll(start)
        shadowOf(start.app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.getStringExtra("notification_title") == "Ihr Wechsel geht weiter" }
            .operation!!.send()
        start.idle()
        val notification = shadowOf(start.app.getSystemService(NotificationManager::class.java)).getNotification(446)
        assertEquals("Ihr Wechsel geht weiter", shadowOf(notification).contentTitle)

        @Suppress("DEPRECATION")
        start.activity.onBackPressed()
        start.settle(6)
        val monitor = start.fragment<DalmeZoFragment>()!!.requireView()
        // Back on the monitor, which lists what was sent.
        val sent = start.texts(monitor).single { it.startsWith("Wir haben Ihre Angaben erhalten") }
        assertTrue(sent, listOf("Stadtwerke Beispielstadt", "12345678901", "K-4711").all { it in sent })
    }
}
