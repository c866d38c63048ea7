package app.listener

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity

/**
 * OnClickListener for the logout button on lock screen.
 */
class LogoutClickListener(private val activity: GenericLockScreenActivity) : DebouncedClickListener(0) {

    /**
     * Delegates to the view model; no result is handled here.
     */
    override fun onDebouncedClick(v: View) {
        activity.logout()
    }
}
