/*
 * Exposes an external-app launcher and defines Idle and Opened as its link actions.
 */
package app.mapping

import app.launcher.ExternalAppLauncher

class LinkLauncher(val intentLauncher: ExternalAppLauncher) {

    sealed class LinkLauncherAction {
        object Idle : LinkLauncherAction()
        object Opened : LinkLauncherAction()
    }
}
