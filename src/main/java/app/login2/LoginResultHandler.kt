/*
 * Turns a password-login result into view-model effects: success posts LoginCompleted as a UI
 * event, and each failure variant posts an error message. Because the handler is a function type,
 * it can be passed directly to whatever delivers the result. It keeps no state and only writes to
 * the view model it was built with.
 */
package app.login2

import app.account.usecase.PasswordLoginUseCase
import de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel
import de.zalnolor.zuhauseplus.R
import loginform.LoginCompleted

internal class LoginResultHandler(
    private val viewModel: LoginFragmentViewModel
) : ((PasswordLoginUseCase.PasswordLoginResult) -> Unit) {

    override fun invoke(loginResult: PasswordLoginUseCase.PasswordLoginResult) {
        when (loginResult) {
            is PasswordLoginUseCase.PasswordLoginResult.Succeeded -> {
                viewModel.postUiEvent(LoginCompleted)
            }
            is PasswordLoginUseCase.PasswordLoginResult.WrongCredentials -> {
                // A null displayMessage falls back to the resolved unknown-error string.
                viewModel.postErrorMessage(loginResult.displayMessage
                    ?: viewModel.stringResolver.getString(R.string.unknown_error_message)
                )
                // Only this branch sets credentialsRefused; the other results leave it as it was.
                viewModel.credentialsRefused.value = true
            }
            is PasswordLoginUseCase.PasswordLoginResult.Locked -> {
                viewModel.postErrorMessage(
                    viewModel.stringResolver.getString(R.string.error_no_network_connection)
                )
            }
            is PasswordLoginUseCase.PasswordLoginResult.Failed -> {
                viewModel.postErrorMessage(loginResult.displayMessage
                    ?: viewModel.stringResolver.getString(R.string.unknown_error_message)
                )
            }
        }
    }
}
