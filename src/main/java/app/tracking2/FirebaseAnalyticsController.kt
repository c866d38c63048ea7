package app.tracking2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics with the collection state last applied to it.
 */
class FirebaseAnalyticsController(
    var analyticsEnabled: Boolean,
    val firebaseAnalytics: FirebaseAnalytics
) {
    init {
        firebaseAnalytics.setAnalyticsCollectionEnabled(analyticsEnabled)
    }

    /**
     * Logs the event with each entry as a string parameter; Firebase drops it while collection is
     * disabled.
     */
    fun logFirebaseEvent(eventName: String, parameters: Map<String, String?>) {
        val bundle = Bundle()
        parameters.forEach { (key, value) -> bundle.putString(key, value) }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
