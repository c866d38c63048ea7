/*
 * Routes each LoadSecretTypeUseCase result to the secret request view model. A loaded type becomes
 * a HandleSecretRequested UI event, while Loading and Error each post an error message string
 * resolved through the view model's string resolver.
 */
package lorveno

import app.account.usecase.LoadSecretTypeUseCase
import de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel
import de.zalnolor.zuhauseplus.R

class SecretRequestResultHandler(private val viewModel: LorveNoRequestFragmentViewModel) :
    ((LoadSecretTypeUseCase.SecretTypeResult) -> Unit) {

    override fun invoke(result: LoadSecretTypeUseCase.SecretTypeResult) {
        when (result) {
            is LoadSecretTypeUseCase.SecretTypeResult.SecretTypeLoaded ->
                viewModel.postUiEvent(HandleSecretRequested(result.secretTypeInformation))
            is LoadSecretTypeUseCase.SecretTypeResult.Loading ->
                viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.error_no_network_connection))
            is LoadSecretTypeUseCase.SecretTypeResult.Error ->
                viewModel.postErrorMessage(
                    result.displayMessage ?: viewModel.stringResolver.getString(R.string.unknown_error_message)
                )
        }
    }
}
