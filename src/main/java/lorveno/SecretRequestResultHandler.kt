package lorveno

import app.account.usecase.LoadSecretTypeUseCase
import de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel
import de.zalnolor.zuhauseplus.R

/**
 * Turns each secret-type load result into either a UI event or an error message on the view model.
 */
class SecretRequestResultHandler(private val viewModel: LorveNoRequestFragmentViewModel) :
    ((LoadSecretTypeUseCase.SecretTypeResult) -> Unit) {

    override fun invoke(result: LoadSecretTypeUseCase.SecretTypeResult) {
        // Covers all three results; an Error without a message falls back to the generic
        // unknown-error text.
        when (result) {
            is LoadSecretTypeUseCase.SecretTypeResult.Success ->
                viewModel.postUiEvent(HandleSecretRequested(result.secretTypeInformation))
            is LoadSecretTypeUseCase.SecretTypeResult.NoNetwork ->
                viewModel.showError(viewModel.stringProvider.getString(R.string.error_no_network_connection))
            is LoadSecretTypeUseCase.SecretTypeResult.Error ->
                viewModel.showError(
                    result.message ?: viewModel.stringProvider.getString(R.string.unknown_error_message)
                )
        }
    }
}
