package countertype

import androidx.annotation.StringRes
import trackingsettings.TrackingSettingsArguments

interface SettingsView {

    fun refresh()

    /** Asks for the profiling permission, as the settings' profiling switch does when turned on. */
    fun requestPermission()

    fun showItem(arguments: TrackingSettingsArguments)

    /**
     * Takes a string resource id, not literal text.
     */
    fun showErrorMessage(@StringRes messageResId: Int)
}
