package remindersettings

import android.content.DialogInterface

/**
 * The delete dialog's cancel button: closes the dialog and keeps the reminder.
 */
class ReminderCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
