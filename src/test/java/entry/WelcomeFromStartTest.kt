package entry

import start.AppStart
import de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragment
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import de.zalnolor.incontrol.application.syteria.SyteRiaFragment
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The welcome screen's pages as the start shows them with no one signed in: the account
 * info opens the mEK explanation, trying the app without a contract opens the demo's start, and
 * registering leads through the mEK sign-in to the connect-contract steps.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelcomeFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun theWelcomeScreenOpensTheAccountInfoAndTheDemo() {
        val activity = app.launch()
        app.tap(app.dialogs(activity).single().requireView().findViewById<android.view.View>(R.id.acceptAllTracking))
        val welcome = activity.supportFragmentManager.fragments.single { it is WelcomeFragment }.requireView()

        app.tap(app.withText(welcome, activity.getString(R.string.entry_welcome_mek_info)))
        val info = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(TransparentDialogActivity::class.java.name, info.component!!.className)
        assertEquals(31, info.getIntExtra("dialog_type", 0))
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, info).setup().get()
        assertTrue(app.texts(dialog.window.decorView).containsAll(listOf(activity.getString(R.string.mek_explanation_zuhause_plus_content_1a_html),
            activity.getString(R.string.mek_explanation_zuhause_plus_confirm))))

        app.tap(app.withText(welcome, activity.getString(R.string.entry_welcome_demo)))
        assertTrue(activity.supportFragmentManager.fragments.any { it is SyteRiaFragment && it.isResumed })
    }

    /** Registrieren: a new customer signs in to her mEK account and the registration's first step shows. */
    @Test
    fun registeringLeadsANewCustomerToTheRegistrationsFirstStep() {
        app.signInOnWelcome("neu.kunde@example.org", "Kastanie-17", R.string.entry_welcome_register)
        app.awaitScreen(LorveNoRequestFragment::class.java)
    }
}
