package app.privacy

import app.launcher.ExternalAppLauncher
import contract.ContractLinks

/**
 * Same dependencies as PrivacyPolicyLauncher; LinkOutcome mirrors its Opened and Unavailable
 * results.
 */
class ExternalLinkLauncher(
    val intentLauncher: ExternalAppLauncher,
    val urlGenerator: ContractLinks,
) {
    sealed class LinkOutcome {
        /**
         * URL opened.
         */
        object Success : LinkOutcome()

        /**
         * No app could open the URL.
         */
        object Failure : LinkOutcome()
    }

    /**
     * What opening the bank details page did (the drawer's bank details entry); both states are
     * singleton objects, compared by identity, carrying no data.
     */
    sealed class ExternalLinkAction {
        object Idle : ExternalLinkAction()
        object Opened : ExternalLinkAction()
    }
}
