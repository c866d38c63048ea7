package entry

import android.content.Intent
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The generic lock screen, as the start opens it when a customer's data load ends in an
 * error: her contracts are all of a kind the app does not show, or the server cannot load them.
 * Signing out there starts the app again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LockScreenFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    /** The lock screen the start opens after [username] signed in. */
    private fun lockScreenOf(username: String, password: String): GenericLockScreenActivity {
        val entry = app.signInOnWelcome(username, password)
        var started: Intent? = null
        app.await {
            app.settle(1)
            started = shadowOf(entry).nextStartedActivity?.takeIf { it.component?.className == GenericLockScreenActivity::class.java.name }
            started != null
        }
        return Robolectric.buildActivity(GenericLockScreenActivity::class.java, started).setup().get()
    }

    @Test
    fun aCustomerWithOnlyUnsupportedContractsIsSentToTheCustomerPortal() {
        val lock = lockScreenOf("waermestrom@example.org", "Birke-5")
        val texts = app.texts(lock.window.decorView)
        assertEquals(listOf("Wärmestrom", "Wärmestromverträge können Sie im Kundenportal verwalten.", "Zum Kundenportal", "Abmelden"), texts)
    }

    @Test
    fun aFailedDataLoadShowsTheServersMessageAndSigningOutStartsAgain() {
        val lock = lockScreenOf("ladefehler@example.org", "Eiche-9")
        assertEquals(listOf("Daten konnten nicht geladen werden", "Ihre Verträge können gerade nicht geladen werden.",
            "Erneut versuchen", "Abmelden"), app.texts(lock.window.decorView))

        app.tap(app.withText(lock.window.decorView, "Abmelden"))
        app.await {
            app.settle(1)
            shadowOf(lock).nextStartedActivity?.component?.className == EntryMainActivity::class.java.name
        }
    }
}
