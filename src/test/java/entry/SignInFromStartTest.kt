package entry

import de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragment
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Sign in from the welcome screen (job 4): the sign-in tap opens the mEK login page (the Auth0
 * stand-in, where the customer types her credentials), and once she is signed in the start goes on
 * to the loading progress while her data loads.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInFromStartTest {
    private val app = FromStart()

    @After
    fun stop() = app.stop()

    @Test
    fun signingInOnTheWelcomeScreenShowsTheLoadingProgress() {
        val activity = app.launch()
        app.tap(app.dialogs(activity).single().requireView().findViewById<android.view.View>(R.id.acceptAllTracking))
        // What the customer types on the login page.
        System.setProperty("auth0.username", "erika.muster@example.org")
        System.setProperty("auth0.password", "Sonnenblume-42")

        val welcome = activity.supportFragmentManager.fragments.single { it is WelcomeFragment }.requireView()
        app.tap(app.withText(welcome, activity.getString(R.string.login_title)))

        app.await { activity.supportFragmentManager.fragments.any { it is LoadingProgressFragment && it.isResumed } }
        assertFalse(activity.supportFragmentManager.fragments.any { it is WelcomeFragment })
    }
}
