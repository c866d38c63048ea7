/*
 * Reports a switch change together with the tracking provider it controls.
 */
package trackingsettings

import android.widget.CompoundButton

interface TrackingToggleListener {
    fun onTrackingToggled(buttonView: CompoundButton, activated: Boolean, type: TrackingProvider)
}
