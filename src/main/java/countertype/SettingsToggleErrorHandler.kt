/*
 * Error callback for a settings switch: it closes any open progress dialog, sets the switch back
 * to checked and shows the generic unknown-error message.
 */
package countertype

import android.widget.CompoundButton
import de.zalnolor.incontrol.application.settings.SettingsFragment
import de.zalnolor.zuhauseplus.R

class SettingsToggleErrorHandler(private val fragment: SettingsFragment, private val button: CompoundButton) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.progressDialog?.dismiss()
        button.isChecked = true
        fragment.parent.showErrorMessage(R.string.unknown_error_message)
    }
}
