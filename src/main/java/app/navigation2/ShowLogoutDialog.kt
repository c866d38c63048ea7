/*
 * Logout dialog destination; requestCode defaults to 4000 unless given.
 */
package app.navigation2

data class ShowLogoutDialog(val requestCode: Int = 4000) : NavigationDestination()
