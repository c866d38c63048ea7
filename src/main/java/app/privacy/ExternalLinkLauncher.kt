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
}
