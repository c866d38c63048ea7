/*
 * Reacts to a sign-out result. Succeeded needs no action in this handler, while Failed shows the
 * unknown error string through the view model's showErrorMessage.
 */
package app.navigation2

import app.account.usecase.SignOutUseCase.SignOutResult
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class UnknownErrorResultHandler(
    private val viewModel: PersonalDrawerViewModel
) : (SignOutResult) -> Unit {

    override fun invoke(result: SignOutResult) {
        when (result) {
            is SignOutResult.Succeeded -> {
            }
            is SignOutResult.Failed -> {
                viewModel.showErrorMessage(de.zalnolor.zuhauseplus.R.string.unknown_error_message)
            }
        }
    }
}
