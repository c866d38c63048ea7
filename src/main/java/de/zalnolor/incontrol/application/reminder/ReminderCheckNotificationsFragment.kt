package de.zalnolor.incontrol.application.reminder

import adapters.BindingAdapters
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import animation.ClickDispatcher
import de.zalnolor.zuhauseplus.R
import views.ViewUtils

class ReminderCheckNotificationsFragment : Hilt_ReminderCheckNotificationsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reminder_check_notifications, container, false)

        (BindingAdapters.findChildViewById(view, R.id.dialog_primary_button) as Button?).let {
            // Fails at once with the missing view's resource name instead of a later null
            // dereference.
            if (it == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dialog_primary_button)}")
            }
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            it.setOnClickListener(ClickDispatcher(ViewUtils(7, view as LinearLayout, it), 7))
        }

        return view
    }
}
