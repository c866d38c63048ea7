package ze

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.help.FeedbackContactActivity

/** The contact screen's e-mail button: its contact navigator writes an e-mail. */
class ContactEmailClickListener(private val activity: FeedbackContactActivity) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        activity.contactNavigator.writeEmail()
    }
}
