package switch_

import android.content.Intent
import de.zalnolor.incontrol.application.ralneren.RalneRenFragment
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

/**
 * A contract the app does not support, picked in the contract picker: its message (RalneRen) from the
 * stand-in, and its link to the contract in the customer portal.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UnsupportedContractFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theUnsupportedContractShowsItsMessageWithThePortalLink() {
        start.start()
        pickContract(start, "5000777788")
        val message = start.fragment<RalneRenFragment>()!!
        val view = message.dialog!!.window!!.decorView
        assertTrue(start.texts(view).toString(), start.texts(view).containsAll(listOf("Wärmestrom Lindenweg", "Dieser Vertrag wird in der App nicht angezeigt.")))

        // The link to the portal.
        start.tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.RalneRenBinding>(message.requireView())!!.secondaryButton)
        val opened = shadowOf(start.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("5000777788", opened.data!!.getQueryParameter("vertragsnummer"))
    }
}
