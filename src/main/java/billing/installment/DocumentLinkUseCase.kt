/*
 * Builds the bank-account edit URL for a contract number, parses it into a URI and opens it in a
 * browser. The launcher's Opened or NotFound outcome becomes Resolved or Unresolved for the
 * caller.
 */
package billing.installment

import android.net.Uri
import app.launcher.ExternalAppLauncher
import app.launcher.IntentLauncher
import app.launcher.LaunchResult
import contract.ContractLinks

class DocumentLinkUseCase(
	intentLauncher: ExternalAppLauncher,
	urlGenerator: ContractLinks
) {
	private val intentLauncher: IntentLauncher = intentLauncher
	private val urlGenerator: ContractLinks = urlGenerator

	/**
	 * Opens the page on which the customer changes the bank account of [contractNumber].
	 */
	operator fun invoke(contractNumber: String): LinkResult =
		open(Uri.parse(urlGenerator.bankAccountEditUrl(contractNumber)))

	private fun open(uri: Uri): LinkResult = when (intentLauncher.openWebUrl(uri)) {
		LaunchResult.Opened -> LinkResult.Resolved
		LaunchResult.NotFound -> LinkResult.Unresolved
	}

	sealed class LinkResult {
		object Resolved: LinkResult()
		object Unresolved: LinkResult()
	}
}
