/*
 * Handles the sign-out result for the activation view model. Success posts an entry refresh.
 * Failure posts a service-unavailable error message and then sets the view model to watch
 * authentication again.
 */
package app.accountactivation

import app.account.usecase.SignOutUseCase.SignOutResult
import app.entry.effects.SuccessRegistration
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel
import de.zalnolor.zuhauseplus.R

class LogoutResultHandler(
    private val viewModel: AccountActivationFragmentViewModel
) : (SignOutResult) -> Unit {
    override fun invoke(result: SignOutResult) {
        when (result) {
            is SignOutResult.Succeeded -> {
                // On success this dispatches with SuccessRegistration instead of the default action.
                viewModel.postUiEvent(RefreshEntryScreen(SuccessRegistration))
            }
            is SignOutResult.Failed -> {
                viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.mek_error_service_unavailable))
                // pending is cleared before observeAuthentication runs again. The success case
                // leaves both untouched.
                viewModel.pending = false
                viewModel.observeAuthentication()
            }
        }
    }
}
