/*
 * Opens the portal page for editing a contract's bank details in an external app. When no app can
 * open it, an error message is shown through the drawer's view model.
 */
package de.zalnolor.incontrol.application.personaldrawer

import android.net.Uri
import app.launcher.LaunchResult
import app.privacy.ExternalLinkLauncher
import de.zalnolor.zuhauseplus.R
import app.contract3.DatedContract as SupportedContract

class OpenPortalBankDetailsFunction(private val model: PersonalDrawerViewModel) :
    Function1<SupportedContract, Unit> {
    override fun invoke(contract: SupportedContract) {
        val k = model.dataPrivacyCompanyNavigator

        // A contract without a contract number is skipped silently: no URL is built and no message
        // is shown.
        val contractNumber = contract.contractNumber ?: return

        val uri = Uri.parse(k.urlGenerator.bankAccountEditUrl(contractNumber))

        val result = k.intentLauncher.openWebUrl(uri)
        // NotFound maps to Idle, which leads to the no-suitable-app message below.
        val action = when (result) {
            LaunchResult.NotFound -> {
                ExternalLinkLauncher.ExternalLinkAction.Idle
            }
            LaunchResult.Opened -> {
                ExternalLinkLauncher.ExternalLinkAction.Opened
            }
        }
        when (action) {
            is ExternalLinkLauncher.ExternalLinkAction.Idle -> {
                model.showErrorMessage(R.string.uri_laucher_no_suitable_app)
            }
            is ExternalLinkLauncher.ExternalLinkAction.Opened -> {
                // no-op
            }
        }
    }
}
