/*
 * Turns each installment-change result into feedback posted on the prognosis steps view model
 * passed in at construction. The class is itself a function, so an instance can be passed wherever
 * an (InstallmentChange.Result) -> Unit callback is expected. Every branch ends in either
 * postUiEvent or postErrorMessage.
 */
package injection

import app.installment.AdjustInstallmentArguments
import app.installment.InstallmentCheckDataDto
import app.ui.installment.InstallmentChangePausedArguments
import billing.installment.InstallmentChange
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsViewModel
import de.zalnolor.zuhauseplus.R

class ResultHandler(private val viewModel: PrognosisStepsViewModel) : (InstallmentChange.Result) -> Unit {
    override fun invoke(result: InstallmentChange.Result) {
        // A network error always gets the fixed no-network string. An unknown error shows its own
        // message and falls back to the generic text only when that message is null.
        when (result) {
            is InstallmentChange.Result.Success -> {
                // The domain data is turned into a DTO through its factory before it is wrapped in
                // screen arguments.
                val args = AdjustInstallmentArguments(InstallmentCheckDataDto.Factory.fromDomain(result.data))
                viewModel.postUiEvent(ShowInstallmentChange(args))
            }

            is InstallmentChange.Result.ChangePaused -> {
                val notification = result.notification
                viewModel.postUiEvent(ShowInstallmentChangePausedScreen(InstallmentChangePausedArguments(notification.title, notification.text, notification.linkTitle, notification.linkUrl)))
            }

            is InstallmentChange.Result.NetworkError ->
                viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.error_no_network_connection))

            is InstallmentChange.Result.UnknownError ->
                viewModel.postErrorMessage(result.message ?: viewModel.stringResolver.getString(R.string.unknown_error_message))
        }
    }
}
