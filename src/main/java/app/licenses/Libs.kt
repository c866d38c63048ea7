/*
 * Holds the libraries and their licenses; LicenseText wraps one mutable, nullable text.
 */
package app.licenses

import app.licenses.model.Library
import app.licenses.model.License

data class Libs(
    val libraries: List<Library>,
    val licenses: Set<License>
) {
    class LicenseText{
        var text: String? = null
    }
}
