/*
 * Navigation destination for the app store rating dialog, with default request code 2010.
 */
package app.navigation2

data class ShowAppStoreRatingDialog(
    val requestCode: Int = 2010
) : NavigationDestination()
