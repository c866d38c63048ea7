/*
 * Success dialog destination given as title and message resource ids.
 */
package app.navigation2

data class ShowSuccessDialog(
    val titleRes: Int,
    val messageRes: Int,
) : NavigationDestination()
