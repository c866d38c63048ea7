package app.galrarel.screen

/**
 * Logout dialog
 */
data class ShowLogoutDialog(private val requestCode: Int = 1000) : GalraRelAction()
