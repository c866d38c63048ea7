package app.consent

import app.adjust.AdjustTrackingEvent
import app.settings.AppSettings
import app.settings.AppSettingsStore
import app.tracking.TrackingController
import app.tracking.TrackingSettingsState
import tracking.TrackingSettings

/**
 * 'ConsentWriter' is responsible for saving a given [TrackingSettings] into storage and also
 * informing the analytics APIs that this consent has been changed.
 */
class ConsentWriter(
    source: AppSettingsStore,
    private val tracker: TrackingController
) {
    private val source: AppSettings = source

    sealed class SaveResult {
        object Saved : SaveResult()
    }

    /**
     * SaveResult has no failure case, so this always returns Saved.
     */
    fun save(settings: TrackingSettings): SaveResult.Saved {
        // All flags and the version are stored before the tracker is told, so storage holds the
        // choice even if the tracker call fails.
        source.setAnalyticsTrackingSettingEnabled(settings.firebaseAnalyticsAllowed)
        source.setCrashlyticsTrackingSettingEnabled(settings.firebaseCrashlyticsAllowed)
        source.setAdjustTrackingSettingEnabled(settings.adjustAllowed)
        source.setQuatatoTrackingSettingEnabled(settings.quatatoAllowed)
        // ConsentResolver reads this version next time to decide whether the consent layer is
        // needed.
        source.setAcceptedTrackingSettingsVersion(TrackingSettings.DEFAULT_VERSION.versionInt)

        val consentState = TrackingSettingsState(
            isCrashlyticsEnabled = settings.firebaseCrashlyticsAllowed,
            isFirebaseAnalyticsEnabled = settings.firebaseAnalyticsAllowed,
            isAdjustEnabled = settings.adjustAllowed,
            isQuatatoEnabled = settings.quatatoAllowed
        )

        // update tracking settings in the tracking controller
        tracker.updateTrackingSettings(consentState)

        // inform adjust of the updated consent state
        if (settings.adjustAllowed) {
            // Sent only when Adjust is allowed; revoking Adjust sends no event.
            tracker.trackAdjustEvent(event = AdjustTrackingEvent.USER_ADVERTISING_CONSENT)
        }
        return SaveResult.Saved
    }
}
