package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crashlytics with the collection state last applied to it.
 */
class CrashlyticsController(
    var enabled: Boolean,
    val crashlytics: FirebaseCrashlytics
) {
    init {
        crashlytics.setCrashlyticsCollectionEnabled(enabled)
    }
}
