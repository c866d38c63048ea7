package entry

import android.widget.EditText
import android.widget.TextView
import app.injection.AppComponentImpl
import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragment
import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragment
import de.zalnolor.incontrol.application.entry.priririx.PririRixFragment
import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragment
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * Connecting a contract: a new customer without a contract signs in, and the start leads
 * her through the connect-contract steps against the stand-in server: her registration code (which
 * secret it asks for), the secret (her birth date), the channel for the verification code, the code
 * the server sent there, then the contract-connected screen and on into the app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConnectContractFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    private fun type(text: String) {
        until { app.find(app.activity.window.decorView) { it is EditText && it.isShown } != null }
        (app.find(app.activity.window.decorView) { it is EditText && it.isShown } as EditText).setText(text)
        app.idle()
    }

    /** Lets the app run until [done] holds (the server's answers come on background threads). */
    private fun until(done: () -> Boolean) = app.await { app.settle(1); done() }

    private fun tap(label: String) {
        until { app.find(app.activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == label } != null }
        app.tap(app.withText(app.activity.window.decorView, label))
    }

    @Test
    fun aNewCustomerConnectsHerContractWithRegistrationCodeBirthDateAndTheCodeSentBySms() {
        app.signInOnWelcome("neu.kunde@example.org", "Kastanie-17")
        app.awaitScreen(ConnectContractStepsFragment::class.java)

        type("ZP7K4M2Q")
        tap("Weiter")
        until { "Bitte geben Sie Ihr Geburtsdatum ein" in app.texts() }
        type("14.03.1978")
        tap("Weiter")
        // Two channels; the first (SMS) is checked.
        until { app.texts().containsAll(listOf("Per SMS an +49 176 *****678", "Per E-Mail an e***r@example.org")) }
        tap("Code senden")
        app.awaitScreen(TeldeLioFragment::class.java)
        type(Regex("\\d{6}").find(app.server.lastMessageTo("+4917612345678"))!!.value)
        tap("Bestätigen")

        app.awaitScreen(PririRixFragment::class.java)
        // The salutation comes from the server once the screen shows.
        app.await { "Frau Erika Muster, Ihr Vertrag ist verbunden" in app.texts() }
        tap("Weiter")
        tap("OK") // the contracts' notices, as on every signed-in start
        app.awaitScreen(PersonalDrawerFragment::class.java)
    }

    /** An App API sign-in: her data, loaded the day before, is no longer fresh when she confirms the code. */
    @Test
    fun aCustomerSignedInWithHerPasswordSeesTheContractConnectedToo() {
        app.start(closeNotices = false, customer = "neu.kunde@example.org", password = "Kastanie-17")
        app.awaitScreen(GalraRelFragment::class.java)
        app.tap(app.withText(app.fragment<GalraRelFragment>()!!.requireView(), "Vertrag verbinden"))
        type("ZP7K4M2Q")
        tap("Weiter")
        until { "Bitte geben Sie Ihr Geburtsdatum ein" in app.texts() }
        type("14.03.1978")
        tap("Weiter")
        tap("Code senden")
        app.awaitScreen(TeldeLioFragment::class.java)
        type(Regex("\\d{6}").find(app.server.lastMessageTo("+4917612345678"))!!.value)
        val cache = (app.app.componentManager.generatedComponent() as AppComponentImpl).apiCacheDatabase.get().getCacheDao()
        Thread { cache.clear() }.apply { start() }.join()
        tap("Bestätigen")

        app.awaitScreen(PririRixFragment::class.java)
    }
}
