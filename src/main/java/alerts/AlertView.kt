/*
 * A view contract that shows a titled alert or an error message.
 */
package alerts

interface AlertView {
    fun showAlert(title: String, message: String)
    fun showErrorMessage(errorMessage: String)
}
