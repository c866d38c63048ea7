/*
 * Tests the tracking consent logic against a real AppSettingsStore backed by shared preferences;
 * the tracking controller is a reflection proxy that records each call. DorleRexPresenterImpl is
 * driven through a fake view: onViewCreated2 shows the resolved settings and hands over a toggle
 * listener, the tests flip switches through that listener, and onSaveClicked writes the choices,
 * tells the tracker and closes the view. A new ConsentResolver then reads the store back to check
 * what was persisted. The last test wires TrackingSettingsPresenter to a resumed activity, so
 * Robolectric records the browser intent its privacy link starts.
 */
package settings

import android.app.Application
import app.adjust.AdjustTrackingEvent
import app.consent.ConsentResolver
import app.consent.ConsentWriter
import app.dorlerex.DorleRexPresenterImpl
import app.dorlerex.DorleRexView
import app.preferences.SharedPreferenceStore
import app.settings.AppSettingsStore
import app.tracking.TrackingController
import app.tracking.TrackingSettingsState
import app.tracking2.TrackingEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tracking.TrackingSettings
import trackingsettings.TrackingProvider
import trackingsettings.TrackingToggleListener
import java.lang.reflect.Proxy
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.context.CurrentActivityHolder
import app.launcher.ExternalAppLauncher
import app.privacy.PrivacyPolicyLauncher
import contract.WebContractLinks
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import trackingsettings.TrackingSettingsHost
import trackingsettings.TrackingSettingsPresenter
import java.time.Clock

/** The tracking consent: the settings dialog's choices, how a stored choice is read back, and what the trackers are told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingConsentTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Robolectric gives each test a fresh application and fresh preferences, so every test begins
     * with no stored choice.
     */
    private val store = AppSettingsStore(SharedPreferenceStore(application))

    /** Each call made on the tracker, as "name(arguments)". */
    private val trackerCalls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The handler logs the method name and its arguments, using an empty list when there are none,
     * and returns null for every call.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
        trackerCalls += method.name to (args?.toList() ?: emptyList())
        null
    } as TrackingController

    /**
     * Records each settings object shown and keeps the toggle listener; refresh is treated as the
     * signal that the dialog closed.
     */
    private class DialogView : DorleRexView {
        val shown = mutableListOf<TrackingSettings>()
        lateinit var toggles: TrackingToggleListener
        var closed = false
        override fun showSettings(trackingSettings: TrackingSettings) {
            shown += trackingSettings
        }
        override fun bindSwitchListener(trackingToggleListener: TrackingToggleListener) {
            toggles = trackingToggleListener
        }
        override fun refresh() {
            closed = true
        }
    }

    /**
     * Returns the argument lists of every call to the named method, in call order, so a single
     * call gives a one-element list.
     */
    private fun calls(name: String) = trackerCalls.filter { it.first == name }.map { it.second }

    @Test
    fun choicesMadeInTheConsentSettingsDialogAreStoredAndTheTrackersTold() {
        val view = DialogView()
        // The resolver and the writer share the same store, and the writer gets the proxy, so a
        // save reaches both the preferences and the tracker.
        val presenter = DorleRexPresenterImpl(view, tracker, ConsentResolver(store), ConsentWriter(store, tracker))

        presenter.onViewCreated2()
        // First start: no choice stored, only crash reports are preset.
        assertEquals(TrackingSettings(true, false, false, false), view.shown.single())
        // The Switch is only a required argument; the provider decides which setting changes.
        view.toggles.onTrackingToggled(android.widget.Switch(application), true, TrackingProvider.FIREBASE_ANALYTICS)
        view.toggles.onTrackingToggled(android.widget.Switch(application), true, TrackingProvider.ADJUST)
        presenter.onSaveClicked()

        assertTrue(view.closed)
        // The positions run crash reports, analytics, advertising, then a fourth flag left off;
        // switching analytics and advertising on over the preset gives (true, true, true, false).
        assertEquals(ConsentResolver.ConsentResult.ConsentUpToDate(TrackingSettings(true, true, true, false)), ConsentResolver(store).resolve())
        // A single updateTrackingSettings call carries the whole state at once, with Quatato left
        // off.
        assertEquals(listOf(listOf(TrackingSettingsState(isCrashlyticsEnabled = true, isQuatatoEnabled = false, isAdjustEnabled = true, isFirebaseAnalyticsEnabled = true))), calls("updateTrackingSettings"))
        assertEquals(listOf(listOf(AdjustTrackingEvent.USER_ADVERTISING_CONSENT)), calls("trackAdjustEvent"))
        // The logged event's name lists the providers that are now active.
        assertEquals(listOf(listOf(TrackingEvent.GDPR_LAYER_SETTINGS_CL_AJ_FB_ACTIVE)), calls("logEvent"))
    }

    @Test
    fun withoutAnAnalyticsChoiceNothingIsLoggedAndARevokedAdvertisingConsentIsNotSentToAdjust() {
        val view = DialogView()
        val presenter = DorleRexPresenterImpl(view, tracker, ConsentResolver(store), ConsentWriter(store, tracker))
        presenter.onViewCreated2()
        // Only crash reports are switched off, so analytics and advertising keep their unset
        // defaults of false.
        view.toggles.onTrackingToggled(android.widget.Switch(application), false, TrackingProvider.CRASHLYTICS)

        presenter.onSaveClicked()

        assertEquals(ConsentResolver.ConsentResult.ConsentUpToDate(TrackingSettings(false, false, false, false)), ConsentResolver(store).resolve())
        assertEquals(emptyList<Any>(), calls("logEvent"))
        assertEquals(emptyList<Any>(), calls("trackAdjustEvent"))
    }

    @Test
    fun aConsentOfTheFirstVersionMustBeGivenAgainAndKeepsItsChoices() {
        // Simulates an acceptance of version 1 with analytics on and crash reports off.
        store.setAcceptedTrackingSettingsVersion(1)
        store.setAnalyticsTrackingSettingEnabled(true)
        store.setCrashlyticsTrackingSettingEnabled(false)

        // Version 1 asked nothing about crash reports: they are preset again.
        assertEquals(
            ConsentResolver.ConsentResult.ConsentLayerRequired(TrackingSettings(true, true, false, false)),
            ConsentResolver(store).resolve()
        )
    }

    /**
     * Fake host for the settings screen: the listener passed to setBackListener is the one this
     * test clicks as the privacy link.
     */
    private class SettingsScreen : TrackingSettingsHost {
        val shown = mutableListOf<TrackingSettings>()
        lateinit var toggles: TrackingToggleListener
        lateinit var privacyLink: View.OnClickListener
        override fun showSettings(trackingSettings: TrackingSettings) {
            shown += trackingSettings
        }
        override fun showLoading() = Unit
        override fun setBackListener(listener: View.OnClickListener) {
            privacyLink = listener
        }
        override fun setToggleListener(listener: TrackingToggleListener) {
            toggles = listener
        }
    }

    /**
     * onActivityResumed registers the activity as current, so the launcher starts activities from
     * it; bind and then onResume follow the order a screen would use.
     */
    private fun settingsScreen(): Pair<SettingsScreen, FragmentActivity> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val activities = CurrentActivityHolder().apply { onActivityResumed(activity) }
        val screen = SettingsScreen()
        val presenter = TrackingSettingsPresenter(
            screen, tracker, ConsentResolver(store), ConsentWriter(store, tracker),
            PrivacyPolicyLauncher(ExternalAppLauncher(Clock.systemUTC(), activities), WebContractLinks())
        )
        presenter.bind()
        presenter.onResume()
        return screen to activity
    }

    @Test
    fun thePrivacyLinkOfTheTrackingSettingsOpensThePrivacyPolicyInTheBrowser() {
        val (screen, activity) = settingsScreen()

        // The click passes a null view.
        screen.privacyLink.onClick(null)

        // The started intent is recorded on the activity's shadow, so its action and data can be
        // checked here.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.energy-provider.example/service/datenschutz/app/", opened.dataString)
    }
}
