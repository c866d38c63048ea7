/*
 * Groups what opening the gas bonus link needs: an intent launcher, the parsed link, the user's
 * choice to open or dismiss, and the outcome.
 */
package app.torbevel

import android.net.Uri
import app.launcher.ExternalAppLauncher
import app.launcher.IntentLauncher

class WelvaVioLinkLauncher(
    intentLauncher: ExternalAppLauncher
) {
    val intentLauncher: IntentLauncher = intentLauncher

    sealed class LinkAction {
        object OpenLink : LinkAction()
        object LinkDismiss : LinkAction()
    }

    /**
     * What came of opening the gas bonus link.
     */
    sealed class Result {
        object Opened : Result()
        object NoAppFound : Result()
    }

    companion object {
        /**
         * Parsed once, when the companion object is first used.
         */
        val welvaVioUri = Uri.parse("https://www.utility.example/gas/gassparpraemie")
    }
}
