/*
 * Assembles the tracking stack per test in a fixed order. reset() clears the static instances,
 * then the touchpoint and host system properties and the consent setting are written. Only after
 * that are sdk, the response handler and TrackingControllerImpl built, so they find that state in
 * place. sent reads the call log of the transport in AppComponent's current runtime, so it
 * reflects the instance built last.
 */
package sdkparts

import android.app.Application
import app.britetix.BriteTixHandler
import app.consent.ConsentResolver
import app.events.OptOutManager
import app.highlight.HighlightManager
import app.interaction.AppComponent
import app.preferences.SharedPreferenceStore
import app.quatato.QuatatoConfig
import app.quatato.QuatatoResponseHandler
import app.settings.AppSettingsStore
import app.tracking.TrackingControllerImpl
import com.bravara.zuhauseplus.data.quatato.QuatatoConfigModule
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quatato.ActionQueue
import com.quatato.AppState
import com.quatato.CaptureManager
import com.quatato.connectivity.UnreachableServiceApi
import com.quatato.j_2
import com.quatato.k_2
import com.quatato.l_2
import optimization.OptimizationParser
import session.MekSessionManager
import java.lang.reflect.Proxy
import java.util.Optional

/**
 * Builds the app's tracking controller with the Quatato SDK as the app component does
 * (AppComponentImpl's part sdkparts), with the settings that supply the SDK's hidden touchpoint URI
 * and host. The SDK keeps process-wide state, so every test starts from a fresh one.
 */
class QuatatoSdk(val app: Application, quatatoConsent: Boolean, config: Optional<QuatatoConfig> = QuatatoConfigModule().provideQuatatoConfig(),
                 signedIn: Boolean = true, touchpointUri: String? = TOUCHPOINT) {
    /**
     * Exposed so tests can reach the registry and call the handler directly, bypassing the
     * controller.
     */
    val sdk: j_2
    val handler: QuatatoResponseHandler
    val controller: TrackingControllerImpl

    init {
        reset()
        // Clearing the property, rather than leaving it alone, keeps a value set by an earlier
        // test in the same JVM from carrying over.
        if (touchpointUri != null) System.setProperty("quatato.touchpoint_uri", touchpointUri) else System.clearProperty("quatato.touchpoint_uri")
        System.setProperty("quatato.host", "https://quatato.example")
        AppSettingsStore(SharedPreferenceStore(app)).setQuatatoTrackingSettingEnabled(quatatoConsent)
        sdk = j_2(app)
        handler = QuatatoResponseHandler(sdk, BriteTixHandler(), OptimizationParser(json.GSON), session(signedIn))
        // The ConsentResolver reads through a SharedPreferenceStore over the same application as
        // the setting written above, so the controller sees quatatoConsent.
        controller = TrackingControllerImpl(ConsentResolver(AppSettingsStore(SharedPreferenceStore(app))), app,
            FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance(app), Optional.empty(), config, sdk, handler)
    }

    /** What the SDK sent through its transport. */
    val sent: List<String>
        get() = (AppComponent.getInstance().getRuntime().runtimeApi as UnreachableServiceApi).calls.toList()

    companion object {
        const val TOUCHPOINT = "android://zuhauseplus"

        // Nulls each static holder and clears the opt-out listeners, so nothing from an earlier
        // test can be picked up. QuatatoFromStartTest also calls it before starting the app.
        fun reset() {
            AppComponent.instance = null
            j_2.t = null
            l_2.optOutManager = null
            k_2.instance = null
            CaptureManager.instance = null
            HighlightManager.instance = null
            AppState.activityTracker = null
            ActionQueue.sharedInstance.overlay = null
            OptOutManager.listeners.clear()
        }

        // isLoggedIn answers signedIn and every other method returns null. A caller of any other
        // method with a primitive return type would therefore get an exception from the proxy.
        fun session(signedIn: Boolean): MekSessionManager =
            Proxy.newProxyInstance(MekSessionManager::class.java.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
                if (method.name == "isLoggedIn") signedIn else null
            } as MekSessionManager
    }
}

/** A plain screen with one fragment, for the SDK's overlay on a resumed activity. */
class HomeFragment : androidx.fragment.app.Fragment(android.R.layout.simple_list_item_1)

class HomeActivity : androidx.fragment.app.FragmentActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val container = android.widget.FrameLayout(this).apply { id = android.R.id.custom }
        setContentView(container)
        // Only adds the fragment on a fresh start; after recreation the fragment manager restores
        // it, and adding again would create a second one. commitNow makes the fragment present
        // before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.custom, HomeFragment()).commitNow()
        }
    }
}
