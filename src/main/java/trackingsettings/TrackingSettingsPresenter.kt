/*
 * Connects the tracking settings host to consent storage and event logging. onResume loads
 * settings, caches them and shows them. The toggle listener registered in bind derives new
 * settings from that cache, saves them, logs a tap event and re-renders. Because currentSettings
 * is lateinit, onResume must run before any toggle.
 */
package trackingsettings

import android.widget.CompoundButton
import app.consent.ConsentResolver
import app.consent.ConsentWriter
import app.interaction.ComponentBase
import app.privacy.PrivacyPolicyLauncher
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import android.view.View.OnClickListener as DataPrivacyLink
import tracking.TrackingSettings

class TrackingSettingsPresenter(
    private val view: TrackingSettingsHost,
    private val tracker: TrackingController,
    private val settingsState: ConsentResolver,
    private val settingsUpdater: ConsentWriter,
    private val consentProvider: PrivacyPolicyLauncher,
) : ComponentBase(),
    TrackingSettingsView {

    /**
     * Baseline that each toggle compares against; it is replaced only on resume or after a save.
     */
    private lateinit var currentSettings: TrackingSettings

    override fun bind() {

        view.setToggleListener(object : TrackingToggleListener {
            override fun onTrackingToggled(buttonView: CompoundButton, activated: Boolean, type: TrackingProvider) {
                // Copies the cache with only the toggled provider's flag changed; for example,
                // ADJUST with activated=false yields the cache with adjustAllowed=false.
                val newTrackingSettings = when (type) {
                    TrackingProvider.CRASHLYTICS -> {
                        currentSettings.copy(firebaseCrashlyticsAllowed = activated)
                    }
                    TrackingProvider.ADJUST -> {
                        currentSettings.copy(adjustAllowed = activated)
                    }
                    TrackingProvider.FIREBASE_ANALYTICS -> {
                        currentSettings.copy(firebaseAnalyticsAllowed = activated)
                    }
                    TrackingProvider.QUATATO -> {
                        currentSettings.copy(quatatoAllowed = activated)
                    }
                }

                // If the flag already held that value, nothing is saved, logged or redrawn.
                if (currentSettings == newTrackingSettings) {
                    return
                }

                val result = settingsUpdater.save(newTrackingSettings)

                // This when is an exhaustive expression, so Saved covers every SaveResult and the
                // cache always takes the new settings.
                currentSettings = when (result) {
                    is ConsentWriter.SaveResult.Saved -> newTrackingSettings
                }

                when {
                    // Picks the tap event from the provider and its new state; the else branch
                    // yields null, which skips logging.
                    type == TrackingProvider.CRASHLYTICS && activated -> TrackingEvent.IN_APP_SETTINGS_CRASHLYTICS_ACTIVATED_TAP
                    type == TrackingProvider.CRASHLYTICS && !activated -> TrackingEvent.IN_APP_SETTINGS_CRASHLYTICS_DISABLED_TAP
                    type == TrackingProvider.ADJUST && activated -> TrackingEvent.IN_APP_SETTINGS_ADJUST_ACTIVATED_TAP
                    type == TrackingProvider.ADJUST && !activated -> TrackingEvent.IN_APP_SETTINGS_ADJUST_DISABLED_TAP
                    type == TrackingProvider.QUATATO && activated -> TrackingEvent.IN_APP_SETTINGS_QUATATO_ACTIVATED_TAP
                    type == TrackingProvider.QUATATO && !activated -> TrackingEvent.IN_APP_SETTINGS_QUATATO_DISABLED_TAP
                    type == TrackingProvider.FIREBASE_ANALYTICS && activated -> TrackingEvent.IN_APP_SETTINGS_FIREBASE_ACTIVATED_TAP
                    type == TrackingProvider.FIREBASE_ANALYTICS && !activated -> TrackingEvent.IN_APP_SETTINGS_FIREBASE_DISABLED_TAP
                    else -> null
                }?.let {
                    tracker.logEvent(it)
                }

                // Renders the settings just saved, so the view matches what was stored.
                view.showSettings(newTrackingSettings)
            }
        })

        view.setBackListener(DataPrivacyLink { consentProvider.openPrivacyPolicy() })
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()
    }

    override fun onResume() {

        // Both consent results carry settings, and whether a consent layer is required is ignored
        // here.
        val trackingSettings = when (val settings = settingsState.resolve()) {
            is ConsentResolver.ConsentResult.ConsentUpToDate -> settings.settings
            is ConsentResolver.ConsentResult.ConsentLayerRequired -> settings.settings
        }
        currentSettings = trackingSettings
        view.showSettings(trackingSettings)
    }
}
