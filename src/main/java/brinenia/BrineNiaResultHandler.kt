/*
 * Maps the outcome of an installment change request onto view model actions. Success is tracked
 * and turned into an event that opens the installment adjustment screen with DTO-converted data. A
 * paused change opens an info screen built from the result's notification, and network or unknown
 * errors become error messages.
 */
package brinenia

import app.installment.AdjustInstallmentArguments
import app.installment.InstallmentCheckDataDto
import app.quatato.TrackingPoint
import app.ui.installment.InstallmentChangePausedArguments
import billing.installment.InstallmentChange
import de.zalnolor.incontrol.application.brinenia.BrineNiaViewModel
import de.zalnolor.zuhauseplus.R

class BrineNiaResultHandler(
    private val viewModel: BrineNiaViewModel
) : (InstallmentChange.Result) -> Unit {

    override fun invoke(result: InstallmentChange.Result) {
        // Network errors use a fixed localized message. Unknown errors prefer the result's own
        // message and fall back to a generic localized text when it is null.
        when (result) {
            is InstallmentChange.Result.Success -> {
                // Tracking happens only in the success branch, before the UI event is posted.
                viewModel.tracker.sendQuatatoEvent(TrackingPoint.INSTALLMENTS_CHANGE_INSTALLMENT)
                val initialCheckResponse = InstallmentCheckDataDto.Factory.fromDomain(result.data)
                viewModel.postUiEvent(
                    OpenInstallmentChangeScreen(AdjustInstallmentArguments(initialCheckResponse))
                )
            }

            is InstallmentChange.Result.ChangePaused -> {
                val notification = result.notification
                viewModel.postUiEvent(
                    ShowInstallmentChangePausedScreen(
                        InstallmentChangePausedArguments(
                            notification.title,
                            notification.text,
                            notification.linkTitle,
                            notification.linkUrl
                        )
                    )
                )
            }

            is InstallmentChange.Result.NetworkError ->
                viewModel.postErrorMessage(
                    viewModel.stringResolver.getString(R.string.error_no_network_connection)
                )
            is InstallmentChange.Result.UnknownError ->
                viewModel.postErrorMessage(
                    result.message
                        ?: viewModel.stringResolver.getString(R.string.unknown_error_message)
                )
        }
    }
}
