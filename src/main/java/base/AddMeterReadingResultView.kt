package base

/**
 * What the result of the add-meter-reading screen shows in its host.
 */
interface AddMeterReadingResultView {
    fun showProgress()

    fun showMeterReadings()

    fun showSynchronisationSuccessNoInvoicing()

    fun showWarningMessage(messageResId: Int)

    fun showSuccessMessage(messageResId: Int)
}
