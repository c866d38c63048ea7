package injection

import app.installment.AdjustInstallmentArguments
import app.installment.InstallmentCheckDto
import app.ui.installment.InstallmentChangePausedArguments
import billing.installment.InstallmentCheck
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsViewModel
import de.zalnolor.zuhauseplus.R

/**
 * Turns each installment check outcome into exactly one UI event or error message on the view
 * model.
 */
class ResultHandler(private val viewModel: PrognosisStepsViewModel) : (InstallmentCheck.Result) -> Unit {
    /**
     * An error without a message falls back to the generic unknown-error text.
     */
    override fun invoke(result: InstallmentCheck.Result) {
        when (result) {
            is InstallmentCheck.Result.Success -> {
                val args = AdjustInstallmentArguments(InstallmentCheckDto.from(result.data))
                viewModel.postUiEvent(ShowInstallmentChange(args))
            }

            is InstallmentCheck.Result.Paused -> {
                val notification = result.notification
                // The notification fields are copied into screen arguments for the paused screen.
                viewModel.postUiEvent(ShowInstallmentChangePausedScreen(InstallmentChangePausedArguments(notification.title, notification.description, notification.linkText, notification.linkTarget)))
            }

            is InstallmentCheck.Result.NoNetwork ->
                viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.error_no_network_connection))

            is InstallmentCheck.Result.Error ->
                viewModel.postErrorMessage(result.message ?: viewModel.stringResolver.getString(R.string.unknown_error_message))
        }
    }
}
