/*
 * A screen that can show an info snackbar and hide its state message.
 */
package banner

import meterreading.InfoMessage

interface BannerView {
    fun showInfoSnackbar(infoSnackbarMessage: InfoMessage)
    fun hideStateMessage()
}
