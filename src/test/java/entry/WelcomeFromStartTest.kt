package entry

import start.AppStart
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment
import de.zalnolor.incontrol.application.syteria.SyteRiaFragment
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The welcome screen's pages (job 2) as the start shows them with no one signed in: the account
 * info opens the mEK info dialog, and trying the app without a contract opens the demo's start.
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
        assertEquals(3, info.getIntExtra("dialog_type", 0))

        app.tap(app.withText(welcome, activity.getString(R.string.entry_welcome_demo)))
        assertTrue(activity.supportFragmentManager.fragments.any { it is SyteRiaFragment && it.isResumed })
    }
}
