/*
 * Routes each observed mEK session result to the activation view model. Active and Error both set
 * pending, restart authentication observation and post a refresh with the default Skip action.
 * Only Active also tracks an activation event. Inactive just logs. AccountDeleted sets pending and
 * observes authentication, then signs out.
 */
package app.accountactivation

import app.adjust.AdjustTrackingEvent
import app.account.usecase.ObserveMekSessionUseCase.UseCaseResult
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel
import app.logging.AppLogger
import app.meterreading3.BaseViewModel

class MekSessionResultHandler(
    private val viewModel: AccountActivationFragmentViewModel
) : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {
        when (result) {
            is UseCaseResult.Active -> {
                viewModel.tracker.trackAdjustEvent(AdjustTrackingEvent.USER_MEK_ACCOUNT_ACTIVATED)
                viewModel.pending = true
                viewModel.observeAuthentication()
                viewModel.postUiEvent(RefreshEntryScreen())
            }
            is UseCaseResult.Inactive -> {
                AppLogger.i("Account not yet activated")
            }
            is UseCaseResult.AccountDeleted -> {
                AppLogger.d("mEK account deleted, logging out user")
                viewModel.pending = true
                viewModel.observeAuthentication()
                // The refresh here comes from MekLogoutResultHandler, which posts EditRegistration
                // whether the sign-out succeeds or fails.
                BaseViewModel.subscribeToSingle(viewModel, viewModel.config.signOut(), MekLogoutResultHandler(viewModel))
            }
            is UseCaseResult.Error -> {
                viewModel.pending = true
                viewModel.observeAuthentication()
                viewModel.postUiEvent(RefreshEntryScreen())
            }
        }
    }
}
