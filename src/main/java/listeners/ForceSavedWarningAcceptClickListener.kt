package listeners

import android.view.View
import app.injection.forcesavedwarning.WelcomeCallbacks
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment

/**
 * The click listener of a screen's confirming button; [kind] tells the screens apart. Kind 2 is
 * the force-saved warning's accept: its host activity goes on. Kind 10 is the contact form's
 * first attachment's remove button.
 */
class ForceSavedWarningAcceptClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as WelcomeCallbacks).onNext()
            10 -> (target as FaqContactFormFragment).removeAttachment(0)
        }
    }
}
