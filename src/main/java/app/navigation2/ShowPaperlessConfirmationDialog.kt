/*
 * Paperless confirmation dialog destination with a nullable email address and no request code.
 */
package app.navigation2

data class ShowPaperlessConfirmationDialog(
    val emailAddress: String?,
) : NavigationDestination()
