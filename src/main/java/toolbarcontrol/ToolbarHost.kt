/*
 * Lets a screen show a message with a loading state or a snackbar, hide the header, and run
 * postContractSet.
 */
package toolbarcontrol

interface ToolbarHost {
    fun showMessageAndLoading(message: String, loading: Boolean)
    fun showSnackbarMessage(message: String)
    fun hideHeader()
    fun postContractSet()
}
