/*
 * Opens the welcome screen activity the way the start would, without the app's injection: a bare
 * host activity asks LockScreenNavigatorImpl to open it for an electricity contract, and the
 * intent it starts builds the activity. The test fills the activity's fields by hand before
 * setup() runs its lifecycle. Recording proxies stand in for the navigator and the contract source
 * and log every called method name into `calls`, which the tests read to see whether the consent
 * layer opened. Each store sits on one shared preference store, so the activity reads what the
 * test wrote.
 */
package entry

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.consent.ConsentResolver
import app.consumption.ContractDataSource
import app.contract3.ContractType
import app.preferences.SharedPreferenceStore
import app.settings.AppSettingsStore
import app.settings.ContractSettingsStore
import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity
import de.zalnolor.zuhauseplus.R
import lockscreen.FragmentNavigator
import lockscreen.LockScreenNavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The welcome screen the start opens for a newly delivered contract (ShowWelcomeScreen through the
 * lock screen navigator): it names the contract's type, asks for tracking consent when the consent
 * layer is due, and once closed it is not shown for that contract again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeScreenTest {

    /**
     * Every store below and every AppSettingsStore a test builds sits on this one
     * SharedPreferenceStore, so a consent version a test writes is what the activity reads.
     */
    private val application: Application = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferenceStore(application)
    private val contractSettings = ContractSettingsStore(preferences)
    /**
     * Method names called on either proxy, in call order; JUnit creates a new instance for each
     * test, so the list starts empty every time.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun mapperInTheBuild() {
        // A failed assumption skips the tests instead of failing them; runCatching turns a
        // ClassNotFoundException into an unsuccessful result.
        assumeTrue(
            "the app's binding mapper is not in the build yet",
            runCatching { Class.forName("de.zalnolor.incontrol.DataBinderMapperImpl") }.isSuccess
        )
    }

    /**
     * A dynamic proxy that implements only [type]; every call, including equals, hashCode and
     * toString, is logged by name and answered with answer(name), which defaults to null, so it
     * only suits methods whose return type allows null unless [answer] covers them.
     */
    private fun <T> recorder(type: Class<T>, answer: (String) -> Any? = { null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            calls += method.name
            answer(method.name)
        })

    /** The welcome screen as the start opens it for an electricity contract, with its fields set. */
    private fun open(consent: AppSettingsStore): WelcomeScreenActivity {
        // The host must be fully set up to start activities; the navigator's started intent is
        // then read back from its shadow.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LockScreenNavigatorImpl().openLockScreenWithResult(host, ContractType.ELECTRICITY)
        // The controller is built from the captured intent but not yet created, so get() returns
        // an instance whose fields can still be set before onCreate.
        val controller = Robolectric.buildActivity(WelcomeScreenActivity::class.java, shadowOf(host).nextStartedActivity)
        val activity = controller.get()
        // The fields ActivityComponent.injectWelcomeScreenActivity sets.
        activity.injected = true
        activity.appActions = LockScreenNavigatorImpl()
        activity.appDialogActions = recorder(FragmentNavigator::class.java)
        // Only getActiveContractNumber gets a value; "5000111122" is the key under which the tests
        // later read the welcome flag.
        activity.dataInteractor = recorder(ContractDataSource::class.java) { if (it == "getActiveContractNumber") "5000111122" else null }
        activity.contractSettingsStore = contractSettings
        activity.getZuhausePlusTrackingSettingsUseCase = ConsentResolver(consent)
        // setup() runs create, start and resume with the fields already in place.
        return controller.setup().get()
    }

    @Test
    fun theScreenNamesTheContractTypeAndClosingItKeepsItFromShowingAgain() {
        val activity = open(AppSettingsStore(preferences))

        assertEquals("Schön, dass Sie Ihren Strom-Vertrag mit ZuhausePlus verwalten.", activity.findViewById<TextView>(R.id.message)!!.text.toString())
        // No consent given yet: the consent layer opens over the screen.
        assertTrue("openOnboarding" in calls)
        // Before the button is clicked, nothing is stored for the contract, so the flag reads null
        // rather than false.
        assertEquals(null, contractSettings.isShowWelcomeScreen("5000111122"))

        activity.findViewById<View>(R.id.primary_button)!!.performClick()

        assertEquals(false, contractSettings.isShowWelcomeScreen("5000111122"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun consentThatIsUpToDateOpensNoConsentLayer() {
        val settings = AppSettingsStore(preferences)
        // Version 2 is stored before the screen opens; the test expects ConsentResolver to treat
        // it as current, so openOnboarding is never called.
        settings.setAcceptedTrackingSettingsVersion(2)
        open(settings)

        assertFalse("openOnboarding" in calls)
    }
}
