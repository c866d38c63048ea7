/*
 * Turns the result of an activation-email resend request into view model updates. Sent and
 * short-blocked results both start the resend countdown from the returned time and differ only by
 * a log line. A long block opens the SelmeFen screen instead. Idle and error results post
 * different error messages.
 */
package app.accountactivation

import app.account.usecase.ResendEmailDependencies.ResendState
import app.selmefen.SelmeFenArguments
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel
import de.zalnolor.zuhauseplus.R
import app.logging.AppLogger

class ResendEmailResultHandler(
    private val viewModel: AccountActivationFragmentViewModel
) : (ResendState) -> Unit {
    override fun invoke(result: ResendState) {
        when (result) {
            is ResendState.EmailSent -> {
                AppLogger.i("Successfully requested resend of activation email")
                viewModel.scheduleResendCountdown(result.nextResendPossibleAt)
            }
            is ResendState.ResendingBlockedShort -> {
                viewModel.scheduleResendCountdown(result.nextResendPossibleAt)
            }
            is ResendState.ResendingBlockedLong -> {
                // A long block sets the countdown to zero and passes the time to
                // SelmeFenArguments.
                viewModel.secondsLeft.value = 0L
                // Unlike the other cases, this one does not call scheduleResendCountdown.
                // nextPossibleAt and the SelmeFen arguments get the same time.
                viewModel.nextPossibleAt.value = result.nextResendPossibleAt
                val arguments = SelmeFenArguments(result.nextResendPossibleAt)
                viewModel.postUiEvent(ShowSelmeFenScreen(arguments))
            }
            is ResendState.ResendIdle -> {
                // ResendIdle is reported to the user as a missing network connection.
                viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.error_no_network_connection))
            }
            is ResendState.ResendError -> {
                viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.unknown_error_message))
            }
        }
    }
}
