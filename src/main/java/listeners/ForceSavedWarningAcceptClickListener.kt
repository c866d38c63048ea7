package listeners

import android.view.View
import app.injection.forcesavedwarning.WelcomeCallbacks

/**
 * The click listener of a screen's confirming button; [kind] tells the screens apart. Kind 2 is
 * the force-saved warning's accept: its host activity goes on.
 */
class ForceSavedWarningAcceptClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as WelcomeCallbacks).onNext()
        }
    }
}
