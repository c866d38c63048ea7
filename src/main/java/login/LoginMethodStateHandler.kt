/*
 * Maps the outcome of an account check onto the initial login method screen. A verified account
 * records the login end tracking event and then posts CredentialsLoginSelected. An unverified
 * account changes nothing. A failed or expired check posts an error message resolved from string
 * resources.
 */
package login

import app.account.usecase.CheckAccountUseCase.CheckAccountResult
import app.adjust.AdjustTrackingEvent
import de.zalnolor.incontrol.application.entry.initialloginmethod.InitialLoginMethodFragmentViewModel
import de.zalnolor.zuhauseplus.R
import loginmethod.CredentialsLoginSelected

class LoginMethodStateHandler(
        private val viewModel: InitialLoginMethodFragmentViewModel
) : (CheckAccountResult) -> Unit {

    override fun invoke(result: CheckAccountResult) {
        // Failed maps to the service-unavailable text and Expired to the network-unavailable text.
        // The order Verified, Unverified, Failed, Expired matters only for readability, since each
        // branch is a type check on a distinct case.
        when (result) {
            is CheckAccountResult.Verified -> {
                viewModel.tracker.trackAdjustEvent(AdjustTrackingEvent.LOGIN_END)
                viewModel.postUiEvent(CredentialsLoginSelected)
            }
            is CheckAccountResult.Unverified -> {
                // do nothing
            }
            is CheckAccountResult.Failed -> viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.mek_error_service_unavailable))
            is CheckAccountResult.Expired -> viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.mek_error_network_unavailable))
        }
    }

}
