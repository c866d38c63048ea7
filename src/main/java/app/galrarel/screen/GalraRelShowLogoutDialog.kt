package app.galrarel.screen

/**
 * Logout dialog
 */
data class GalraRelShowLogoutDialog(val requestCode: Int = 1000) : GalraRelAction()
