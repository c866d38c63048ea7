package countertype

import androidx.annotation.StringRes
import trackingsettings.TrackingSettingsArguments

interface SettingsView {

    fun refresh()

    fun showItem(arguments: TrackingSettingsArguments)

    /**
     * Takes a string resource id, not literal text.
     */
    fun showErrorMessage(@StringRes messageResId: Int)
}
