package entry

import start.AppStart
import de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragment
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Sign in from the welcome screen: the sign-in tap opens the mEK login page (the Auth0
 * stand-in, where the customer types her credentials), and once she is signed in the start goes on
 * to the loading progress while her data loads (a new customer without a contract then connects one:
 * ConnectContractFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun signingInOnTheWelcomeScreenShowsTheLoadingProgress() {
        val activity = app.signInOnWelcome("erika.muster@example.org", "Sonnenblume-42")

        app.await { activity.supportFragmentManager.fragments.any { it is LoadingProgressFragment && it.isResumed } }
        assertFalse(activity.supportFragmentManager.fragments.any { it is WelcomeFragment })
    }
}
