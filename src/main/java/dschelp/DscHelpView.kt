package dschelp

import android.net.Uri

/** The DSC hotline help tile: shows the help button for the customer's help link. */
interface DscHelpView {
    fun showHelpUri(helpUri: Uri?)
}
