/*
 * Turns the outcome of trying to open a URI in an external app into a deep-link action.
 */
package app.mapping

import android.net.Uri
import app.launcher.ExternalAppLauncher
import app.launcher.LaunchResult

class DeepLinkResolver(private val intentLauncher: ExternalAppLauncher) {

    sealed class DeepLinkAction {
        object Ignore : DeepLinkAction()
        object OpenSettings : DeepLinkAction()
    }

    fun resolveUri(uri: Uri): DeepLinkAction {
        // Calling this opens the URI as a side effect; Opened becomes OpenSettings and NotFound
        // becomes Ignore.
        return when (intentLauncher.openWebUrl(uri)) {
            LaunchResult.Opened -> DeepLinkAction.OpenSettings
            LaunchResult.NotFound -> DeepLinkAction.Ignore
        }
    }
}
