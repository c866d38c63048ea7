/*
 * Names the four tracking services whose consent the settings screen toggles.
 */
package trackingsettings

enum class TrackingProvider {
    CRASHLYTICS,
    FIREBASE_ANALYTICS,
    ADJUST,
    QUATATO
}
