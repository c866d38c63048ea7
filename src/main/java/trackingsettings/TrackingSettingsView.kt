/*
 * Lifecycle hooks the presenter implements: binding, view teardown and resume.
 */
package trackingsettings

interface TrackingSettingsView {
    fun bind()
    fun onDestroyView()
    fun onResume()
}
