/*
 * Callback that LibraryRowViewModel calls with the license of a clicked link.
 */
package app.licenses2

import app.license.SimpleLicenseDto

interface LicenseSelectionListener {
    fun onLicenseSelected(license: SimpleLicenseDto)
}
