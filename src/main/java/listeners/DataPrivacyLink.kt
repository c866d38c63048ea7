package listeners

import android.view.View
import app.injection.forcesavedwarning.WelcomeCallbacks

/**
 * The click listener of a screen's second button; [kind] tells the screens apart. Kind 4 is the
 * force-saved warning's close: its host activity closes.
 */
class DataPrivacyLink(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            4 -> (target as WelcomeCallbacks).onClose()
        }
    }
}
