package listeners

import android.view.View
import app.callbacks.action.DependencyOverviewArguments
import app.injection.forcesavedwarning.WelcomeCallbacks
import de.zalnolor.incontrol.application.settings.AboutFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment

/**
 * The click listener of a screen's second button; [kind] tells the screens apart. Kind 4 is the
 * force-saved warning's close: its host activity closes. Kind 5 is the About screen's licences
 * entry: its host opens the dependency overview. Kind 11 is the contact form's second
 * attachment's remove button.
 */
class DataPrivacyLink(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            4 -> (target as WelcomeCallbacks).onClose()
            5 -> (target as AboutFragment).viewModel.onCounterSelected(DependencyOverviewArguments)
            11 -> (target as FaqContactFormFragment).removeAttachment(1)
        }
    }
}
