/*
 * Maps each account-check result to a view-model reaction. A verified account is tracked and then
 * posts ParentActionC as a UI event, and an unverified one changes nothing. Expired and failed
 * checks post an error string resolved through the view model's string resolver.
 */
package app.login.mainloginmethod

import de.zalnolor.incontrol.application.entry.mainloginmethod.MainLoginMethodFragmentViewModel
import de.zalnolor.zuhauseplus.R
import app.account.usecase.CheckAccountUseCase
import app.adjust.AdjustTrackingEvent
import loginmethod.ParentActionC

class MainLoginMethodStateConsumer(val viewModel: MainLoginMethodFragmentViewModel) : (CheckAccountUseCase.CheckAccountResult) -> Unit {
    override fun invoke(checkAccountResult: CheckAccountUseCase.CheckAccountResult) {
        // Expired maps to the network-unavailable message and Failed maps to the
        // service-unavailable message; four result types are handled.
        when (checkAccountResult) {
            is CheckAccountUseCase.CheckAccountResult.Verified -> with(viewModel) {
                tracker.trackAdjustEvent(AdjustTrackingEvent.LOGIN_END)
                postUiEvent(ParentActionC)
            }
            is CheckAccountUseCase.CheckAccountResult.Unverified -> {
                // nothing to do
            }
            is CheckAccountUseCase.CheckAccountResult.Expired -> viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.mek_error_network_unavailable))
            is CheckAccountUseCase.CheckAccountResult.Failed -> viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.mek_error_service_unavailable))
        }
    }
}
