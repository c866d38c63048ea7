package entry

import start.AppStart
import android.os.Looper
import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragment
import de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragment
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Sign in from the welcome screen (job 4): the sign-in tap opens the mEK login page (the Auth0
 * stand-in, where the customer types her credentials), and once she is signed in the start goes on
 * to the loading progress while her data loads; a new customer without a contract then connects one.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    /** The launcher activity after [username] signed in on the welcome screen. */
    private fun signIn(username: String, password: String): EntryMainActivity {
        val activity = app.launch()
        app.tap(app.dialogs(activity).single().requireView().findViewById<android.view.View>(R.id.acceptAllTracking))
        // What the customer types on the login page.
        System.setProperty("auth0.username", username)
        System.setProperty("auth0.password", password)

        val welcome = activity.supportFragmentManager.fragments.single { it is WelcomeFragment }.requireView()
        app.tap(app.withText(welcome, activity.getString(R.string.login_title)))
        return activity
    }

    @Test
    fun signingInOnTheWelcomeScreenShowsTheLoadingProgress() {
        val activity = signIn("erika.muster@example.org", "Sonnenblume-42")

        app.await { activity.supportFragmentManager.fragments.any { it is LoadingProgressFragment && it.isResumed } }
        assertFalse(activity.supportFragmentManager.fragments.any { it is WelcomeFragment })
    }

    @Test
    fun aNewCustomerWithoutAContractGoesFromTheLoadingProgressToConnectingOne() {
        val activity = signIn("neu.kunde@example.org", "Kastanie-17")

        app.await { activity.supportFragmentManager.fragments.any { it is LoadingProgressFragment && it.isResumed } }
        // The progress ends (1.5 s at 100 %), then connecting a contract starts.
        app.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.supportFragmentManager.fragments.any { it is ConnectContractStepsFragment && it.isResumed }
        }
    }
}
