/*
 * Opens a fixed web page through the intent launcher and reports whether the launch succeeded.
 */
package externallink

import android.net.Uri
import app.launcher.IntentLauncher
import app.launcher.LaunchResult
import contract.ContractLinks

class AwardLinkChecker(
    private val intentLauncher: IntentLauncher,
    private val urlGenerator: ContractLinks
) {

    sealed class LinkResult {
        object Success : LinkResult()
        object Failure : LinkResult()
    }

    fun openAwardLink(): LinkResult {
        // This is called first on every attempt, whether or not the page then opens.
        urlGenerator.onSecondEvent()

        val uri = Uri.parse("https://www.provider.example/strom/ausgezeichneter-stromanbieter")
        // Opened maps to Success and NotFound maps to Failure.
        return when (intentLauncher.openWebUrl(uri)) {
            LaunchResult.Opened -> LinkResult.Success
            LaunchResult.NotFound -> LinkResult.Failure
        }
    }
}
