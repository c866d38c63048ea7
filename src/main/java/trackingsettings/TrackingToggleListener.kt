package trackingsettings

import android.widget.CompoundButton

/**
 * Delivers a switch change together with the provider it controls.
 */
internal interface TrackingToggleListener {
    fun onTrackingToggled(buttonView: CompoundButton, activated: Boolean, type: TrackingProvider)
}
