/*
 * Maps a sign-out result onto the view model's side effects: a successful sign-out posts the
 * DismissSelected UI event, and a failed one posts a generic error text looked up through the view
 * model's string resolver. The handler keeps no state of its own, so one instance can serve any
 * number of results.
 */
package app.loginsucceeded

import app.account.usecase.SignOutUseCase
import loginsuccess.DismissSelected
import de.zalnolor.incontrol.application.entry.loginsucceeded.LoginSucceededFragmentViewModel
import de.zalnolor.zuhauseplus.R

/**
 * Handles results from SignOutUseCase for LoginSucceededFragmentViewModel.
 */
class LoginSucceededResultHandler(private val viewModel: LoginSucceededFragmentViewModel) : (SignOutUseCase.SignOutResult) -> Unit {
    override fun invoke(result: SignOutUseCase.SignOutResult) {
        when (result) {
            is SignOutUseCase.SignOutResult.Succeeded -> {
                viewModel.postUiEvent(DismissSelected)
            }
            is SignOutUseCase.SignOutResult.Failed -> {
                // The failure is not inspected further, so every failed sign-out shows the same
                // unknown-error message.
                viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.unknown_error_message))
            }
        }
    }
}
