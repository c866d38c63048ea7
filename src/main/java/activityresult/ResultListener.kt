package activityresult

/** The screen that shows the outcome of the meter reading flows it started. */
interface ResultListener {
    fun openAddMeterReading()
    fun refreshData()
    fun showAddMeterReadingSuccess()
    fun showFirstMeterReadingSaved()
    fun showMeterReadingValidationWarning(beingValidated: Boolean)
    fun showMeterReadingValidationSuccessDialog()
    fun showMeterReadingSyncSuccessDialog()
    fun showSyncSuccessDialog()
    fun showSyncSubsequentTurnusDialog()
    fun showSubsequentTurnusDialog()
    fun showValidationInvoicingDialog()
}
