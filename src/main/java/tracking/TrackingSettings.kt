/*
 * Holds one allow flag for each of four tracking tools and names V2 as the default settings
 * version.
 */
package tracking

data class TrackingSettings(
    val firebaseCrashlyticsAllowed: Boolean,
    val firebaseAnalyticsAllowed: Boolean,
    val adjustAllowed: Boolean,
    val quatatoAllowed: Boolean,
) {

    /**
     * Lists the same four fields as the generated toString would, but under a different class
     * name.
     */
    override fun toString() = "ZuhausePlusTrackingSettings(" +
            "firebaseCrashlyticsAllowed=$firebaseCrashlyticsAllowed, " +
            "firebaseAnalyticsAllowed=$firebaseAnalyticsAllowed, " +
            "adjustAllowed=$adjustAllowed, " +
            "quatatoAllowed=$quatatoAllowed)"

    companion object {
        val DEFAULT_VERSION = SettingsVersion.V2
    }

}
