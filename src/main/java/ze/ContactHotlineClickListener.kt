package ze

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.help.FeedbackContactActivity

/** The contact screen's hotline button: its contact navigator calls the hotline. */
class ContactHotlineClickListener(private val activity: FeedbackContactActivity) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        activity.contactNavigator.callHotline()
    }
}
