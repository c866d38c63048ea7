package frame

import android.content.Intent
import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The lock-screen navigator's welcome screen from the start: a customer whose delivering contract
 * holds at most one reading of her own (willkommen) is welcomed after her data has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelcomeScreenFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aDeliveringContractWithOneOwnReadingOpensTheWelcomeScreen() {
        start.start(customer = "willkommen@example.org", password = "Buchenweg-3", closeNotices = false)
        val started = generateSequence { shadowOf(start.activity).nextStartedActivity }.toList()
        val welcome: Intent = started.single { it.component?.className == WelcomeScreenActivity::class.java.name }
        assertEquals("Strom", welcome.getStringExtra("contract_type_name"))
        val screen = Robolectric.buildActivity(WelcomeScreenActivity::class.java, welcome).setup().get()
        assertFalse(screen.isFinishing)
    }
}
