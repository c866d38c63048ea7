/*
 * Handles the three taps of a GDPR layer. Settings and data protection taps log a tracking event
 * and then open a screen. Accept all saves full consent and refreshes the navigator.
 */
package app.callbacks.preview

import app.consent.ConsentWriter
import app.interaction.ComponentBase
import app.privacy.PrivacyPolicyLauncher
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import tracking.TrackingSettings

class GdprLayerPresenter(
    val navigator: GdprLayerNavigator,
    val tracker: TrackingController,
    val consentInteractor: ConsentWriter,
    val dataProtectionProvider: PrivacyPolicyLauncher
) : ComponentBase(),
    GdprLayerListener {

    override fun onSettings() {
        tracker.logEvent(TrackingEvent.GDPR_LAYER_SETTINGS_TAP)
        navigator.openSettings()
    }

    override fun onDataProtection() {
        tracker.logEvent(TrackingEvent.GDPR_LAYER_DATA_PROTECTION_TAP)
        // The external privacy policy is tried first, and the navigator's own data protection
        // screen opens only when the launcher reports Unavailable.
        when (dataProtectionProvider.openPrivacyPolicy()) {
            PrivacyPolicyLauncher.LinkResult.Opened -> Unit
            PrivacyPolicyLauncher.LinkResult.Unavailable -> navigator.openDataProtection()
        }
    }

    override fun onAcceptAll() {
        // Consent for all four settings is saved first; the accept event is logged and the layer
        // refreshed only on Saved, and any other result leaves both untouched.
        when (consentInteractor.save(TrackingSettings(true, true, true, true))) {
            ConsentWriter.SaveResult.Saved -> {
                tracker.logEvent(TrackingEvent.GDPR_LAYER_ACCEPT_ALL_TAP)
                navigator.refresh()
            }
        }
    }
}
