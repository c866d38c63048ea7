/*
 * Click handler for the lock screen's account link: it first records the event through the
 * tracking use case, then has app actions show the lock screen message with a fixed account URL.
 */
package app.listener

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity

/**
 * OnClickListener for the account link on lock screen.
 */
class OpenAccountWebsiteListener(private val activity: GenericLockScreenActivity) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        activity.trackingUseCase.onAccountWebsiteOpened()
        activity.appActions.showLockScreenMessage(activity, "https://meine.energy-provider.example/")
    }
}
