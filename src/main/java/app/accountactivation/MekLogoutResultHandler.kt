/*
 * Handles the sign-out that MekSessionResultHandler starts for a deleted account. Success and
 * failure both post an entry refresh with EditRegistration.
 */
package app.accountactivation

import app.account.usecase.SignOutUseCase.SignOutResult
import app.entry.effects.EditRegistration
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel
import app.logging.AppLogger

class MekLogoutResultHandler(
    private val viewModel: AccountActivationFragmentViewModel
) : (SignOutResult) -> Unit {
    override fun invoke(result: SignOutResult) {
        when (result) {
            is SignOutResult.Succeeded -> {
                viewModel.postUiEvent(RefreshEntryScreen(EditRegistration))
            }
            is SignOutResult.Failed -> {
                // A failed logout is not shown to the user, and the flow goes on as it does on
                // success.
                AppLogger.w("Ignoring logout error")
                viewModel.postUiEvent(RefreshEntryScreen(EditRegistration))
            }
        }
    }
}
