package reminder.settings

interface ReminderView {
    fun navigateBack()

    fun showReminderText(text: String)

    /**
     * ReminderSaveListener calls this after saving, passing the model's contract number.
     */
    fun showNotice(contractNumber: String)

    fun showSaveError()

    fun showDiscardDialog()

    fun hideLoading()
}
