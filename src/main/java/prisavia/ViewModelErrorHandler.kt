/*
 * Maps each verification state to one view model output: a sent code posts a
 * HandleVerificationRequested event with the session, while the idle and error states post an
 * error message resolved through the view model's stringResolver.
 */
package prisavia

import app.account.usecase.VerificationDependencies

import de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragmentViewModel
import de.zalnolor.zuhauseplus.R

class ViewModelErrorHandler(val viewModel: RegistrationVerificationRequestFragmentViewModel) : (VerificationDependencies.VerificationState) -> Unit {
    override fun invoke(state: VerificationDependencies.VerificationState) {
        // Idle is reported as a missing network connection; an error without a displayMessage
        // falls back to the generic unknown error text.
        when(state){
            is VerificationDependencies.VerificationState.VerificationCodeSent -> viewModel.postUiEvent(HandleVerificationRequested(state.session))
            is VerificationDependencies.VerificationState.VerificationIdle -> viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.error_no_network_connection))
            is VerificationDependencies.VerificationState.VerificationError -> viewModel.postErrorMessage(state.displayMessage ?: viewModel.stringResolver.getString(R.string.unknown_error_message))
        }
    }
}
