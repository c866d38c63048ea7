package billing.installment

import app.launcher.ExternalAppLauncher
import app.launcher.IntentLauncher
import contract.ContractLinks

/**
 * Keeps the launcher behind its interface. The link outcome is either Resolved or Unresolved.
 */
class DocumentLinkHandler(
	intentLauncher: ExternalAppLauncher,
	urlGenerator: ContractLinks
) {
	private val intentLauncher: IntentLauncher = intentLauncher
	private val urlGenerator: ContractLinks = urlGenerator

	sealed class LinkResult {
		object Resolved: LinkResult()
		object Unresolved: LinkResult()
	}
}
