/*
 * Turns a sign-in result into view model output. Success posts the VerificationSucceeded event,
 * and the other three results each post an error message.
 */
package teldelio

import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragmentViewModel
import de.zalnolor.zuhauseplus.R
import app.account.usecase.SignInUseCase

internal class TeldeLioStateHandler(
        private val viewModel: TeldeLioFragmentViewModel
) : (SignInUseCase.SignInResult) -> Unit {

    override fun invoke(result: SignInUseCase.SignInResult) {
        when (result) {

            is SignInUseCase.SignInResult.Succeeded -> {
                viewModel.postUiEvent(VerificationSucceeded)
            }

            is SignInUseCase.SignInResult.Pending -> {
                // Pending is reported with the no-network-connection string.
                viewModel.postErrorMessage(
                    viewModel.stringResolver.getString(R.string.error_no_network_connection)
                )
            }

            is SignInUseCase.SignInResult.InvalidCode -> {
                // A null displayMessage falls back to the generic unknown-error string, and Failed
                // below does the same.
                viewModel.postErrorMessage(
                    result.displayMessage ?: viewModel.stringResolver.getString(R.string.unknown_error_message)
                )
            }

            is SignInUseCase.SignInResult.Failed -> {
                viewModel.postErrorMessage(
                    result.displayMessage ?: viewModel.stringResolver.getString(R.string.unknown_error_message)
                )
            }
        }
    }

}
