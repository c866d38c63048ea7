/*
 * Runs the direct-contact screen. It lists FAQ entries on resume and sets the title for the
 * current case. When an email is submitted, it records a pending fix request for the selected
 * contract and confirms it in a dialog. onDirectCaseChanged stores the case that onEmailSubmitted
 * later branches on.
 */
package faq

import app.context.StringProvider
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry
import de.zalnolor.zuhauseplus.R
import helpcontact.DirectContactCallbacks
import helpcontact.DirectContactView
import helpcontact.FaqRepository

internal class DirectContactPresenter(
    private val view: DirectContactView,
    private val repository: FaqRepository,
    private val resourceProvider: StringProvider,
    private val userEmailProvider: UserPreferencesContract,
    private val feedbackService: ContractSettingsStore

) : DirectContactCallbacks {

    /**
     * This is null until onDirectCaseChanged runs. A null or unknown case sends submissions to the
     * email fallback.
     */
    private var directCase: String? = null

    override fun onBackPressed() {
        view.goBack()
    }

    override fun onEntrySelected(entry: FaqEntry) {
        view.openEntry(entry)
    }

    override fun onDirectCaseChanged(directCase: String) {
        this.directCase = directCase

        // The forecast-error case picks the technical topic title and passes true. Every other
        // case gets the counters title and false.
        val isForecastError = "app.contact.case.forecast.error" == directCase
        view.setTitle(
            resourceProvider.getString(if (isForecastError) R.string.feature_ahc__contact_form_kwhapp_technick_topic else R.string.feature_ahc__contact_form_counters_topic),
            isForecastError
        )
    }

    override fun onDialogClosed(dialogId: Int) {
        // Only dialog id 1000 closes the view; other ids are ignored.
        if (1000 == dialogId) {
            view.close()
        }
    }

    override fun onEmailSubmitted(emailUsed: String) {
        val contractNumber = userEmailProvider.selectedContract

        // With no selected contract, whether null or empty, submission ends silently: nothing is
        // stored, and no dialog or fallback appears.
        if (contractNumber == null || contractNumber.isEmpty()) {
            return
        }

        var message: String?

        if ("app.contact.case.no.meter" == directCase) {
            // Each known case stores its pending request under the contract number with the email.
            // It then fills the email into its description with String.format.
            feedbackService.setContractFixRequestEmailPending(contractNumber, emailUsed)
            message = resourceProvider.getString(R.string.contract_without_meter_feedback_contact_description)
            message = String.format(message!!, emailUsed)
        } else if ("app.contact.case.forecast.error" == directCase) {
            feedbackService.setForecastFixRequestEmailPending(contractNumber, emailUsed)
            message = resourceProvider.getString(R.string.forecast_error_feedback_contact_description)
            message = String.format(message!!, emailUsed)
        } else {
            // For any other case nothing is stored, and the view shows its email fallback instead
            // of the dialog.
            view.showEmailFallback(emailUsed)
            return
        }

        val title = resourceProvider.getString(R.string.general_direct_contact_case_title)

        // message is never null here, because both branches that reach this line assign it.
        view.showDialog(title, message)
    }

    override fun onResume() {
        view.showEntries(repository.getEntries())
    }

    /**
     * The list's contact row: the ways to get in touch.
     */
    override fun onSpecialEntrySelected() {
        view.showContactInfo()
    }
}
