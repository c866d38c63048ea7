/*
 * Routes each TrackingController call to Firebase Analytics, Crashlytics, Adjust or Quatato
 * through wrapper objects built once in init. Those wrappers hold the enabled flags. In this
 * class, only updateTrackingSettings changes the flags, and it calls each SDK's switch only when
 * its flag differs. Calls for Adjust and Quatato first check their controller field and do nothing
 * if it is absent. Of the lifecycle callbacks, only resume and pause do work, and they forward to
 * Adjust.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import app.adjust.AdjustConfigData
import app.adjust.AdjustTrackingEvent
import app.adjust.AdjustInitializer
import app.consent.ConsentResolver
import app.contract3.ContractType
import app.crashlytics.CrashlyticsController
import app.data.SessionCache
import app.logging.AppLogger
import app.quatato.QuatatoConfig
import app.quatato.QuatatoResponseHandler
import app.quatato.QuatatoTracker
import app.quatato.TrackingPoint
import app.tracking2.FirebaseAnalyticsController
import app.tracking2.TrackingEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quatato.j_2
import java.util.HashMap
import java.util.Optional

/**
 * Consent is read once, at construction, and sets each tracker's initial state. Adjust and
 * Quatato exist only when their config is present; otherwise every call to them does nothing.
 */
class TrackingControllerImpl constructor(
    consentResolver: ConsentResolver,
    private val application: Application,
    firebaseCrashlytics: FirebaseCrashlytics,
    firebaseAnalytics: FirebaseAnalytics,
    adjustConfigDataOpt: Optional<AdjustConfigData>,
    quatatoConfigOpt: Optional<QuatatoConfig>,
    appState: j_2,
    quatatoResponseHandler: QuatatoResponseHandler
) : TrackingController {

    /**
     * logMessage and recordException2 call the wrapped crashlytics instance directly, without
     * looking at this wrapper's enabled flag.
     */
    private val firebaseCrashlyticsController: CrashlyticsController
    private val firebaseAnalyticsController: FirebaseAnalyticsController
    /**
     * Only its presence and its application are used below; events go through the static Adjust
     * API.
     */
    private val adjustController: AdjustInitializer?
    private val quatatoController: QuatatoTracker?

    private val appVersion: Lazy<String> = lazy {
        // Built on the first getAppVersion call and then cached. For example, versionName "1.4.0"
        // and versionCode 52 give "1.4.0 build 52".
        val pInfo =
            application.packageManager.getPackageInfo(application.packageName, 0)
        "${pInfo.versionName} build ${pInfo.versionCode}"
    }

    init {

        // Both consent outcomes carry settings, and the stored settings are used either way.
        // Whether the consent layer must still be shown does not change the initial tracker state.
        val currentSettings = when (val consentResult = consentResolver.resolve()) {
            is ConsentResolver.ConsentResult.ConsentUpToDate -> consentResult.settings
            is ConsentResolver.ConsentResult.ConsentLayerRequired -> consentResult.settings

        }

        firebaseCrashlyticsController = CrashlyticsController(
            currentSettings.firebaseCrashlyticsAllowed,
            firebaseCrashlytics
        )
        firebaseAnalyticsController =
            FirebaseAnalyticsController(currentSettings.firebaseAnalyticsAllowed, firebaseAnalytics)

        // orElse(null) turns an empty Optional into null, so adjustController stays null and the
        // ?.let guards below skip every Adjust call.
        adjustController = adjustConfigDataOpt.orElse(null)?.let {
            AdjustInitializer(
                currentSettings.adjustAllowed,
                it,
                application
            )
        }

        quatatoController = quatatoConfigOpt.orElse(null)?.let {
            QuatatoTracker(
                currentSettings.quatatoAllowed,
                it,
                appState,
                quatatoResponseHandler
            )
        }
    }

    // FirebaseTrackingController

    override fun logEvent(nameEvent: TrackingEvent) {
        // Uses the same single "value" parameter shape as logEventWithValue, only with a null
        // value.
        firebaseAnalyticsController.logFirebaseEvent(nameEvent.eventName, linkedMapOf<String, String?>("value" to null))
    }

    override fun logEventWithValue(nameEvent: TrackingEvent, value: String?) {
        firebaseAnalyticsController.logFirebaseEvent(nameEvent.eventName, linkedMapOf<String, String?>("value" to value))
    }

    override fun logErrorEvent(nameEvent: TrackingEvent, code: String?, text: String?) {
        val event = nameEvent.eventName
        // If both code and text are null, nothing is logged at all, not even the bare event name.
        if (code != null || text != null) {
            val itemMap = linkedMapOf<String, String?>("fehlercode" to code, "fehlertext" to text)
            firebaseAnalyticsController.logFirebaseEvent(event, itemMap)
        }
    }

    override fun trackScreenView(name: String) {
        // Screen views are logged as Firebase's standard view_item event with item category
        // "screen", not as a screen_view event.
        val params = linkedMapOf<String,String?>( FirebaseAnalytics.Param.ITEM_CATEGORY to "screen", FirebaseAnalytics.Param.ITEM_NAME to name)
        firebaseAnalyticsController.logFirebaseEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    override fun logMessage(text: String) {
        firebaseCrashlyticsController.crashlytics.log(text)
    }

    override fun recordException2(text: Throwable) {
        firebaseCrashlyticsController.crashlytics.recordException(text)
    }

    override fun getAppVersion() : String {
        return appVersion.value
    }

    override fun setContractType(variant: ContractType) {
        // The when is exhaustive over ContractType without an else branch. A new enum value will
        // not compile until it gets a label here.
        val contractType = when (variant) {
            ContractType.ELECTRICITY -> "STROM"
            ContractType.GAS -> "GAS"
            ContractType.HEAT_ELECTRICITY -> "WAERMESTROM"
            ContractType.UNKNOWN -> "UNBEKANNT"
        }
        firebaseAnalyticsController.firebaseAnalytics.setUserProperty("contract_type", contractType)
    }

    override fun setCustomerProperty() {
        // Stored as the string "true". No method in this class resets the property.
        firebaseAnalyticsController.firebaseAnalytics.setUserProperty("is_customer", true.toString())
    }

    override fun updateTrackingSettings(trackingSettings: TrackingSettingsState) {
        with(firebaseCrashlyticsController) {
            // Each backend is compared before it is changed, so calling again with the same state
            // does not call the SDK switches again.
            if (enabled != trackingSettings.isCrashlyticsEnabled) {
                enabled = trackingSettings.isCrashlyticsEnabled
                crashlytics.setCrashlyticsCollectionEnabled(trackingSettings.isCrashlyticsEnabled)
            }
        }
        with(firebaseAnalyticsController) {
            if (analyticsEnabled != trackingSettings.isFirebaseAnalyticsEnabled) {
                analyticsEnabled = trackingSettings.isFirebaseAnalyticsEnabled
                firebaseAnalytics.setAnalyticsCollectionEnabled(trackingSettings.isFirebaseAnalyticsEnabled)
            }
        }

        adjustController?.let {
            if(it.enabled != trackingSettings.isAdjustEnabled) {
                it.enabled = trackingSettings.isAdjustEnabled
                // Adjust.setEnabled acts on the global Adjust SDK, not on the wrapper instance.
                Adjust.setEnabled(trackingSettings.isAdjustEnabled)
            }
        }

        quatatoController?.let {
            if(it.enabled != trackingSettings.isQuatatoEnabled) {
                it.enabled = trackingSettings.isQuatatoEnabled
                // Quatato's own state update is delegated to the tracker, after its flag has been
                // set.
                it.updateTrackingState(trackingSettings.isQuatatoEnabled)
            }
        }
    }

    // AdjustTrackingController

    override fun onActivityCreated(activityParam: Activity, state: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Adjust is told about resume and pause only when it is configured. The controller value
        // itself is not used.
        adjustController?.let { Adjust.onResume() }
    }


    override fun onActivityPaused(activity: Activity) {
        adjustController?.let { Adjust.onPause() }
    }

    override fun trackAdjustEvent(event: AdjustTrackingEvent) {
        adjustController?.let {
            val eventToken = event.eventToken
            // The event token is written to the app log before each Adjust event is sent.
            AppLogger.info("Tracking Adjust event $eventToken")
            Adjust.trackEvent(AdjustEvent(eventToken))
        }
    }

    override fun trackDeepLink(link: Uri) {
        adjustController?.let {
            // The deep link is passed to Adjust with the Application held by the Adjust wrapper.
            Adjust.appWillOpenUrl(link, it.application)
        }
    }

    override fun getQuatatoId(): String? {

        quatatoController?.let {
            val tid = it.quatatoOne.tid

            // An empty or null tid becomes "", so a null return means only that Quatato is not
            // configured.
            return when (tid.isNullOrEmpty()) {
                true -> ""
                false -> tid
            }
        }
        return null
    }

    override fun sendQuatatoEvent(event: TrackingPoint) {
        quatatoController?.let {
            // Uses trackInteraction with a new empty map, so both send methods take the same path.
            it.trackInteraction(event, HashMap())
        }
    }

    override fun sendQuatatoEventWithProperties(event: TrackingPoint, properties: HashMap<String, String>) {
        quatatoController?.let {
            it.trackInteraction(event, properties)
        }
    }

    override fun updateQuatatoUserProperties(properties: HashMap<String, String>) {
        quatatoController?.let {
            // These properties go to the Quatato instance directly; they are not tied to a single
            // event.
            it.quatatoOne.updateUserProperties(properties)
        }
    }

    override fun sendPing() {
        // The end of segment is sent only while the Quatato session is active; otherwise the
        // ping is dropped.
        quatatoController?.let { controller ->
            controller.quatatoOne.takeIf { it.isActive() }
                ?.let { oneSession -> oneSession.store.session().handler.handle(SessionCache.EndOfSegment("", null, null)) }
        }
    }
}
