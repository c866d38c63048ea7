package trackingsettings

import hf.DataPrivacyLink
import tracking.TrackingSettings

/**
 * Rendering and listener registration that the presenter drives.
 */
internal interface TrackingSettingsHost {
    fun showSettings(trackingSettings: TrackingSettings)
    fun showLoading()

    fun setBackListener(listener: DataPrivacyLink)

    fun setToggleListener(listener: TrackingToggleListener)
}
