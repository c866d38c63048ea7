package remindersettings

import android.content.Context
import android.content.DialogInterface
import de.zalnolor.incontrol.application.reminder.ReminderDescriptionFragment

/**
 * The delete dialog's confirm button: removes the active contract's stored reminder, cancels its
 * alarm with the application context and shows the screen without a reminder.
 */
class ReminderDeleteListener(
    val fragment: ReminderDescriptionFragment,
    val applicationContext: Context
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val contractNumber = fragment.dataInteractor.getActiveContractNumber() ?: return
        fragment.contractSettingsStore.setReminderTimeDescription(contractNumber, null)
        fragment.contractSettingsStore.setReminderFrequency(null, contractNumber)
        fragment.contractSettingsStore.setReminderTime(contractNumber, null)
        fragment.reminderRepository.cancelReminder(applicationContext, contractNumber)
        fragment.showEmptyDescription()
    }
}
