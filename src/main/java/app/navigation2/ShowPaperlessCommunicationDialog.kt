/*
 * Paperless communication dialog destination with a nullable email address and default request
 * code 2030.
 */
package app.navigation2

data class ShowPaperlessCommunicationDialog(
    val emailAddress: String?,
    val requestCode: Int = 2030
) : NavigationDestination()
