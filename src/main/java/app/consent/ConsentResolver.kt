/*
 * Works out the user's tracking consent from stored settings and whether the consent layer must be
 * shown again. resolve first finds the accepted settings version. If no version is stored but
 * tracking services were configured, it treats the user as V1; if neither, the version is null.
 * Null and V1 lead to ConsentLayerRequired, with Crashlytics set to true and the other flags taken
 * from storage. V2 leads to ConsentUpToDate, with all four flags read from storage. A missing
 * stored flag counts as false.
 */
package app.consent

import app.settings.AppSettings
import app.settings.AppSettingsStore
import tracking.SettingsVersion
import tracking.TrackingSettings

/**
 * 'ConsentResolver' is responsible for generating the current consent state of the user. It handles
 * any migration cases.
 */
class ConsentResolver(source: AppSettingsStore) {

    private val source: AppSettings = source

    /**
     * Both variants carry settings, so the variant type alone tells the caller whether the consent
     * layer is needed.
     */
    sealed class ConsentResult {
        data class ConsentUpToDate(val settings: TrackingSettings) : ConsentResult()
        data class ConsentLayerRequired(val settings: TrackingSettings) : ConsentResult()
    }

    fun resolve(): ConsentResult {
        // If a stored version number matches no SettingsVersion, first throws
        // NoSuchElementException instead of returning null.
        val currentVersion = source.acceptedTrackingSettingsVersion()?.let { version ->
            SettingsVersion.values().first { it.versionInt == version.toInt() }
        } ?: if (source.hasConfiguredTrackingServices() == true) {
            SettingsVersion.V1
        } else {
            null
        }

        return when (currentVersion) {
            null, SettingsVersion.V1 -> // V1 consent is always out of date
                ConsentResult.ConsentLayerRequired(
                    settings = TrackingSettings(
                        firebaseCrashlyticsAllowed = true,
                        firebaseAnalyticsAllowed = source.analyticsTrackingSettingEnabled()
                            ?: false,
                        adjustAllowed = source.adjustTrackingSettingEnabled() ?: false,
                        quatatoAllowed = source.quatatoTrackingSettingEnabled() ?: false
                    )
                )

            // Unlike the V1 branch, Crashlytics comes from storage here. A user who turned it off
            // stays off.
            SettingsVersion.V2 ->
                ConsentResult.ConsentUpToDate(
                    settings = TrackingSettings(
                        firebaseCrashlyticsAllowed = source.crashlyticsTrackingSettingEnabled()
                            ?: false,
                        firebaseAnalyticsAllowed = source.analyticsTrackingSettingEnabled()
                            ?: false,
                        adjustAllowed = source.adjustTrackingSettingEnabled() ?: false,
                        quatatoAllowed = source.quatatoTrackingSettingEnabled() ?: false
                    )
                )

        }
    }
}
