/*
 * Declares one callback for showing a message string to the user.
 */
package contract.details

interface MessageView {

    fun showMessage(message: String)
}
