package trackingsettings

/**
 * The parent of the tracking settings screen: it opens the screen and takes the back press.
 */
interface TrackingSettingsListener {
    fun showTrackingSettings(arguments: TrackingSettingsArguments)

    fun onBackPressed()
}
