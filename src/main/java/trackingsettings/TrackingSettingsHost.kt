/*
 * Lets the presenter render settings or a loading state and register back and toggle listeners.
 */
package trackingsettings

import android.view.View.OnClickListener as DataPrivacyLink
import tracking.TrackingSettings

interface TrackingSettingsHost {
    fun showSettings(trackingSettings: TrackingSettings)
    fun showLoading()

    fun setBackListener(listener: DataPrivacyLink)

    fun setToggleListener(listener: TrackingToggleListener)
}
