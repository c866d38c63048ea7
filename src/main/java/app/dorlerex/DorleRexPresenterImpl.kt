/*
 * Keeps an editable TrackingSettings value for a consent settings screen. onViewCreated2 loads it
 * from the resolver, shows it and wires the toggles so they change it in memory. Nothing is
 * written while toggles change; only the two click handlers pass settings to the writer. After a
 * Saved result, the save path logs an event that encodes which providers are on. Both click
 * handlers refresh the view last.
 */
package app.dorlerex

import android.widget.CompoundButton
import app.consent.ConsentResolver
import app.consent.ConsentWriter
import app.interaction.ComponentBase
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import tracking.TrackingSettings
import trackingsettings.TrackingProvider
import trackingsettings.TrackingToggleListener

class DorleRexPresenterImpl(
    private val view: DorleRexView,
    private val tracker: TrackingController,
    private val consentState: ConsentResolver,
    private val consentValidator: ConsentWriter
) : ComponentBase(),
    DorleRexPresenter {

    /**
     * Unset until onViewCreated2 runs or an accept-all save returns Saved; reading it earlier, as
     * onSaveClicked does, throws UninitializedPropertyAccessException.
     */
    lateinit var currentSettings: TrackingSettings

    override fun onAcceptAllClicked() {
        // currentSettings takes the stored values once saved, so a later save keeps them.
        val updatedSettings = TrackingSettings(true, true, true, true)

        // Every constructor argument is true. A result other than Saved leaves currentSettings
        // unchanged, but the tap event and the refresh below still happen.
        consentValidator.save(updatedSettings).let {
            when (it) {
                is ConsentWriter.SaveResult.Saved -> {
                    currentSettings = updatedSettings
                }
            }
        }

        tracker.logEvent(TrackingEvent.GDPR_LAYER_SETTINGS_ACCEPT_ALL_TAP)
        view.refresh()
    }

    override fun onViewCreated2() {
        // Both result kinds carry settings and are used the same way. Because this is a when
        // expression with no else, any new ConsentResult subtype needs a branch here.
        currentSettings = when (val consentResult = consentState.resolve()) {
            is ConsentResolver.ConsentResult.ConsentUpToDate -> consentResult.settings
            is ConsentResolver.ConsentResult.ConsentLayerRequired -> consentResult.settings
        }


        view.showSettings(currentSettings)

        view.bindSwitchListener(object : TrackingToggleListener {
            // Inside this listener, view names the toggled CompoundButton and shadows the
            // presenter's view property.
            override fun onTrackingToggled(view: CompoundButton, isChecked: Boolean, type: TrackingProvider) {
                // Each toggle replaces currentSettings with a copy that has one flag changed; the
                // change stays in memory until onSaveClicked.
                currentSettings = when (type) {
                    TrackingProvider.ADJUST -> currentSettings.copy(adjustAllowed = isChecked)
                    TrackingProvider.FIREBASE_ANALYTICS -> currentSettings.copy(firebaseAnalyticsAllowed = isChecked)
                    TrackingProvider.CRASHLYTICS -> currentSettings.copy(firebaseCrashlyticsAllowed = isChecked)
                    TrackingProvider.QUATATO -> currentSettings.copy(quatatoAllowed = isChecked)
                }
            }
        })
    }


    override fun onSaveClicked() {
        // The event chosen below comes from this same snapshot that was passed to save.
        val updatedSettings = currentSettings

        consentValidator.save(updatedSettings).let {
            when (it) {
                is ConsentWriter.SaveResult.Saved -> {
                    val firebaseCrashlyticsAllowed = updatedSettings.firebaseCrashlyticsAllowed
                    val firebaseAnalyticsAllowed = updatedSettings.firebaseAnalyticsAllowed
                    val adjustAllowed = updatedSettings.adjustAllowed
                    val quatatoAllowed = updatedSettings.quatatoAllowed

                    // No event is logged unless Firebase analytics is allowed. Example:
                    // crashlytics on, adjust off, quatato on gives
                    // GDPR_LAYER_SETTINGS_CL_FB_TH_ACTIVE.
                    val trackingEvent: TrackingEvent? = if (firebaseAnalyticsAllowed) {
                        // The seven listed branches cover every other combination, so else is
                        // reached only when crashlytics, adjust and quatato are all off.
                        when {
                            (firebaseCrashlyticsAllowed && adjustAllowed && quatatoAllowed) -> TrackingEvent.GDPR_LAYER_SETTINGS_CL_AJ_FB_TH_ACTIVE
                            (firebaseCrashlyticsAllowed && adjustAllowed && !quatatoAllowed) -> TrackingEvent.GDPR_LAYER_SETTINGS_CL_AJ_FB_ACTIVE
                            (firebaseCrashlyticsAllowed && !adjustAllowed && quatatoAllowed) -> TrackingEvent.GDPR_LAYER_SETTINGS_CL_FB_TH_ACTIVE
                            (firebaseCrashlyticsAllowed && !adjustAllowed && !quatatoAllowed) -> TrackingEvent.GDPR_LAYER_SETTINGS_CL_FB_ACTIVE
                            (!firebaseCrashlyticsAllowed && adjustAllowed && quatatoAllowed) -> TrackingEvent.GDPR_LAYER_SETTINGS_AJ_FB_TH_ACTIVE
                            (!firebaseCrashlyticsAllowed && adjustAllowed && !quatatoAllowed) -> TrackingEvent.GDPR_LAYER_SETTINGS_AJ_FB_ACTIVE
                            (!firebaseCrashlyticsAllowed && !adjustAllowed && quatatoAllowed) -> TrackingEvent.GDPR_LAYER_SETTINGS_FB_TH_ACTIVE
                            else -> TrackingEvent.GDPR_LAYER_SETTINGS_FB_ACTIVE
                        }

                    } else {
                        null
                    }

                    trackingEvent?.let {
                        tracker.logEvent(it)
                    }
                }
            }
        }

        // Runs whatever the save result was.
        view.refresh()
    }

}
