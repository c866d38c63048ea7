/*
 * Reacts to an AirshipStatusUseCase.AirshipStatus by posting error messages on the magazine detail
 * view model, and it resolves their text through that view model's stringResolver. Because it is a
 * function type, the handler can be passed straight to the source of the status.
 */
package app.magazine

import de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel
import de.zalnolor.zuhauseplus.R
import app.usecase.AirshipStatusUseCase

class MagazineDetailResultHandler(private val magazineDetailViewModel: MagazineDetailViewModel) :
    (AirshipStatusUseCase.AirshipStatus) -> Unit {

    override fun invoke(airshipStatus: AirshipStatusUseCase.AirshipStatus) {
        when (airshipStatus) {
            is AirshipStatusUseCase.AirshipStatus.Idle -> {
                // nothing to report on success
            }
            is AirshipStatusUseCase.AirshipStatus.Loading -> {
                magazineDetailViewModel.postErrorMessage(magazineDetailViewModel.stringResolver.getString(R.string.error_no_network_connection))
            }
            is AirshipStatusUseCase.AirshipStatus.UnknownError -> {
                // UnknownError shows its own displayMessage, or the generic unknown-error string
                // when that message is null.
                magazineDetailViewModel.postErrorMessage(airshipStatus.displayMessage
                    ?: magazineDetailViewModel.stringResolver.getString(R.string.unknown_error_message))
            }
        }
    }
}
