/*
 * Opens a given URI in a browser through the launcher. It maps the launcher's outcome to Resolved,
 * or to Unresolved when the launcher reports NotFound.
 */
package billing.installment

import android.net.Uri
import app.launcher.ExternalAppLauncher
import app.launcher.IntentLauncher
import app.launcher.LaunchResult
import contract.ContractLinks

class DocumentLinkHandler(
	intentLauncher: ExternalAppLauncher,
	urlGenerator: ContractLinks
) {
	private val intentLauncher: IntentLauncher = intentLauncher
	private val urlGenerator: ContractLinks = urlGenerator

	/**
	 * Opens [uri] in a browser.
	 */
	operator fun invoke(uri: Uri): LinkResult = open(uri)

	private fun open(uri: Uri): LinkResult = when (intentLauncher.openWebUrl(uri)) {
		LaunchResult.Opened -> LinkResult.Resolved
		LaunchResult.NotFound -> LinkResult.Unresolved
	}

	sealed class LinkResult {
		object Resolved: LinkResult()
		object Unresolved: LinkResult()
	}
}
