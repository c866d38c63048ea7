/*
 * Inflates the notifications-check screen and wires its primary button to
 * BindingAdapters.openNotificationSettings.
 */
package de.zalnolor.incontrol.application.reminder

import binding.BindingAdapters
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import de.zalnolor.zuhauseplus.R

class ReminderCheckNotificationsFragment : Hilt_ReminderCheckNotificationsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reminder_check_notifications, container, false)

        (ViewBindings.findChildViewById<View>(view, R.id.dialog_primary_button) as Button?).let {
            if (it == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dialog_primary_button)}")
            }
            // Assumes the inflated root is a LinearLayout; any other root throws on click.
            it.setOnClickListener { BindingAdapters.openNotificationSettings((view as LinearLayout).context) }
        }

        return view
    }
}
