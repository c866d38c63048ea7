/*
 * Reacts to the messaging configuration state. An enabled state leaves the list untouched, and any
 * other state switches the view state to ERROR and posts an error message chosen by which state it
 * is.
 */
package app.magazinelist

import app.usecase.AirshipConfigUseCase
import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel
import de.zalnolor.zuhauseplus.R

class MagazineListErrorHandler(
        private val viewModel: MagazineListViewModel
) : (AirshipConfigUseCase.ConfigState) -> Unit {

    override fun invoke(configState: AirshipConfigUseCase.ConfigState) {
        // Enabled returns early, so an existing list state and its items stay as they are.
        if (configState is AirshipConfigUseCase.ConfigState.Enabled) {
            return
        }

        // Disabled is reported as a missing network connection; any other non-enabled state falls
        // back to the generic unknown-error text.
        if (configState is AirshipConfigUseCase.ConfigState.Disabled) {
            viewModel.viewState.value = MagazineListState.ERROR
            viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.error_no_network_connection))
        } else {
            viewModel.viewState.value = MagazineListState.ERROR
            viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.unknown_error_message))
        }
    }
}
