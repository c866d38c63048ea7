/*
 * Declares a single facade over the tracking backends: Firebase Analytics events and user
 * properties, Crashlytics logs and exceptions, Adjust events and deep links, and Quatato events,
 * properties and pings. It extends Application.ActivityLifecycleCallbacks, so an implementation
 * registered with the Application also receives activity lifecycle calls.
 */
package app.tracking

import android.app.Application
import android.net.Uri
import app.adjust.AdjustTrackingEvent
import app.contract3.ContractType
import app.quatato.TrackingPoint
import app.tracking2.TrackingEvent
import java.util.HashMap

interface TrackingController : Application.ActivityLifecycleCallbacks {

    fun logEvent(nameEvent: TrackingEvent) // Firebase

    fun logEventWithValue(nameEvent: TrackingEvent, value: String?) // Firebase

    fun logErrorEvent(nameEvent: TrackingEvent, code: String?, text: String?) // Firebase

    fun trackScreenView(name: String) // Firebase

    fun logMessage(text: String) // Crashlytics

    fun recordException2(text: Throwable) // Crashlytics

    fun getAppVersion(): String

    fun setContractType(variant: ContractType) // Analytics

    fun setCustomerProperty()

    /**
     * Takes one switch per backend in a single state object, so all backends are updated together.
     */
    fun updateTrackingSettings(state: TrackingSettingsState)

    fun trackDeepLink(link: Uri)

    // Adjust
    fun trackAdjustEvent(event: AdjustTrackingEvent)

    // Quatato
    fun getQuatatoId(): String?

    fun sendQuatatoEvent(event: TrackingPoint)

    /**
     * The properties are attached only to this one event. updateQuatatoUserProperties sets
     * properties on the user instead.
     */
    fun sendQuatatoEventWithProperties(event: TrackingPoint, properties: HashMap<String, String>)

    fun updateQuatatoUserProperties(properties: HashMap<String, String>)

    fun sendPing()
}
