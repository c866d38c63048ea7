/*
 * Keeps an external-app launcher and a contract link source, and defines Idle and Opened as its
 * link actions.
 */
package app.mapping

import contract.ContractLinks
import app.launcher.ExternalAppLauncher

class ExternalLinkLauncher(
    private val intentLauncher: ExternalAppLauncher,
    private val urlGenerator: ContractLinks,
) {

    sealed class ExternalLinkAction {
        object Idle : ExternalLinkAction()
        object Opened : ExternalLinkAction()
    }
}
