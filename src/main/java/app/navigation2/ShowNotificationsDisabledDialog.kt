/*
 * Dialog destination; requestCode defaults to 2050 when the caller gives none.
 */
package app.navigation2

data class ShowNotificationsDisabledDialog(
    val requestCode: Int = 2050
) : NavigationDestination()
