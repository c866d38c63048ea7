/*
 * Callbacks through which MeterReadingSyncPresenter shows sync and validation outcomes: dialogs,
 * messages, hints and dismissal.
 */
package app.consumption

interface MeterReadingView2 {
    fun showSynchronisationSuccessNoInvoicing()
    fun showValidationSuccessNoInvoicing()
    fun showImplausibleHint()
    fun showDialog(titleId: Int, bodyId: Int)
    fun showMessage(messageId: Int)
    fun showMeterReadingUnsynced()
    fun dismiss()
}
