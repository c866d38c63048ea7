package frame

import android.view.KeyEvent
import app.injection.AppComponentImpl
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * From the start (and the session's sign-out): the drawer's logout entry opens the
 * transparent dialog activity (dialog_type 11, two buttons); its answer goes back to the drawer.
 * Cancelled, the customer stays on the dashboard; confirmed, the app signs her out, wipes her
 * stored data and shows the welcome screen. Back closes it once it is shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DialogFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** Taps the menu's logout row, then [button] in the dialog it opens; returns the dialog's answer. */
    private fun answerLogout(button: String): Int {
        start.openFromMenu("Abmelden")
        val opened = shadowOf(start.activity).nextStartedActivityForResult
        assertEquals(11, opened.intent.getIntExtra("dialog_type", 0))
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, opened.intent).setup().get()
        assertTrue(start.texts(dialog.window.decorView).containsAll(listOf("Abmelden", "Möchten Sie sich wirklich abmelden?")))
        start.tap(start.withText(dialog.window.decorView, button))
        start.settle(4)
        assertTrue(dialog.isFinishing)
        shadowOf(start.activity).receiveResult(opened.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        start.settle(8)
        return shadowOf(dialog).resultCode
    }

    @Test
    fun theLogoutDialogCancelledKeepsTheCustomerConfirmedSignsHerOut() {
        start.start()
        val component = start.app.componentManager.generatedComponent() as AppComponentImpl
        val session = component.authRepositoryImpl.get()

        assertEquals(10002, answerLogout("Abbrechen"))
        assertTrue(session.isLoggedIn())
        assertNotNull(start.fragment<CostConsumptionFragment>())

        assertEquals(10001, answerLogout("OK"))
        assertFalse(session.isLoggedIn())
        assertFalse(component.userDataRepository.get().getUserDataOfflineOptional().isPresent)
        assertNotNull(start.fragment<WelcomeFragment>())
        assertTrue("Anmelden" in start.texts())
    }

    @Test
    fun theLogoutDialogShownClosesOnBack() {
        start.start()
        start.openFromMenu("Abmelden")
        val opened = shadowOf(start.activity).nextStartedActivityForResult
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, opened.intent).setup().get()
        start.settle(2)
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        start.settle(4)
        assertTrue(dialog.isFinishing)
    }
}
