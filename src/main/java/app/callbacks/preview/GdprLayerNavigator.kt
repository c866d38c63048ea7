/*
 * Navigation targets a GDPR layer needs, plus the refresh it inherits from Refreshable.
 */
package app.callbacks.preview

import app.ui.Refreshable

interface GdprLayerNavigator : Refreshable {
    fun openSettings()

    fun openDataProtection()
}
