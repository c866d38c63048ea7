/*
 * Save click handler: the presenter's model stores the schedule, the view is asked to show the
 * reminder text, and then a saved event and a tracking point are logged.
 */
package reminder.settings

import android.view.View
import app.ui.common.DebouncedClickListener
import app.tracking2.TrackingEvent
import app.quatato.TrackingPoint

import de.zalnolor.incontrol.application.reminder.ReminderSetFragment

class ReminderSaveListener(val fragment: ReminderSetFragment) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        val presenter = fragment.actionListener
        // Saving runs before the view and tracking calls, so the settings are already stored when
        // those calls happen.
        presenter.model.saveSettings()
        presenter.actionListener.showReminderText(presenter.model.contractNumber)
        presenter.tracker.logEvent(TrackingEvent.REMINDER_EDITED_SAVED)
        presenter.tracker.sendQuatatoEvent(TrackingPoint.REMINDERS_EDIT_SAVE)
    }
}
