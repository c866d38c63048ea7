package app.privacy

import android.net.Uri
import app.launcher.ExternalAppLauncher
import app.launcher.LaunchResult
import contract.ContractLinks

/**
 * Use case for opening the privacy policy.
 */
class PrivacyPolicyLauncher(
    private val intentLauncher: ExternalAppLauncher,
    private val urlGenerator: ContractLinks,
) {
    /**
     * Open privacy policy if available.
     */
    fun openPrivacyPolicy(): LinkResult {
        // The opening is reported before the launch, so it is recorded even when no app can take
        // the URL.
        urlGenerator.onPrivacyPolicyOpened()
        return when (intentLauncher.openWebUrl(Uri.parse("https://www.energy-provider.example/service/datenschutz/app/"))) {
            LaunchResult.Opened -> LinkResult.Opened
            // NotFound becomes Unavailable for callers.
            LaunchResult.NotFound -> LinkResult.Unavailable
        }
    }

    /**
     * Outcome of launch attempt.
     */
    sealed class LinkResult {
        /**
         * URL opened.
         */
        object Opened : LinkResult()

        /**
         * No app could open the URL.
         */
        object Unavailable : LinkResult()
    }
}
