package trackingsettings

/**
 * Lifecycle entry points that TrackingSettingsPresenter implements.
 */
internal interface TrackingSettingsView {
    fun bind()
    fun onDestroyView()
    fun onResume()
}
