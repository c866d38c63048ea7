/*
 * Calls a reminder screen answers: going back, showing text or a notice, save errors, a discard
 * dialog and hiding loading.
 */
package reminder.settings

interface ReminderView {
    fun navigateBack()

    fun showReminderText(text: String)

    fun showNotice(contractNumber: String)

    fun showSaveError()

    fun showDiscardDialog()

    fun hideLoading()
}
