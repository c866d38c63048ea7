package entry

import android.os.Looper
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragment
import de.zalnolor.incontrol.application.entry.selmefen.SelmeFenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import java.time.Duration

/**
 * Account activation pending: a customer whose e-mail address is not confirmed yet signs in
 * and the start shows the activation screen. She has the activation mail sent again; the button
 * waits out its countdown, and a second request within the server's lock time shows when the next
 * mail can be requested (SelmeFen).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountActivationFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun theActivationMailIsSentAgainOnceAndASecondRequestIsBlocked() {
        app.signInOnWelcome("wartend@example.org", "Ahornblatt-8")
        app.awaitScreen(AccountActivationFragment::class.java)
        assertTrue("Wir haben Ihnen eine E-Mail an wartend@example.org geschickt. Bitte bestätigen Sie darin Ihr Konto." in app.texts())

        val resend = app.withText(app.activity.window.decorView, "Aktivierungsmail erneut senden")
        app.tap(resend)
        app.settle(2)
        assertTrue(app.server.lastMessageTo("wartend@example.org").startsWith("Bitte bestätigen Sie"))
        assertFalse(resend.isEnabled)
        // The countdown (30 s): the app's main scheduler times delays by the wall clock (the wait
        // ends once the button is enabled; its bound leaves room for a loaded machine).
        val until = System.currentTimeMillis() + 60_000
        while (!resend.isEnabled && System.currentTimeMillis() < until) app.settle(1)
        assertTrue(resend.isEnabled)

        app.tap(resend)
        app.settle(2)
        val blocked = app.dialogs().single() as SelmeFenFragment
        assertTrue(app.texts(blocked.requireView())[0].startsWith("Sie können die nächste E-Mail ab "))
        app.tap(app.withText(blocked.requireView(), "OK"))
        assertEquals(emptyList<Any>(), app.dialogs())
    }
}
