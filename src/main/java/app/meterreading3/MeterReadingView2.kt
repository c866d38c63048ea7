/*
 * Screen operations the meter reading handlers call; messages and warnings take resource ids.
 */
package app.meterreading3

interface MeterReadingView2 {
    fun showProgress()
    fun hideProgress()
    fun showWarning(messageResId: Int)
    fun dismiss()
    fun showMessage(messageResId: Int)
    fun navigateBack()
    fun showHelp()
}
