/*
 * Turns each DnbLoadResult into view model events, either a GarreNiaState or an error message.
 * Being a Function1, it can be handed on wherever a plain (DnbLoadResult) -> Unit callback is
 * expected.
 */
package garrenia

import app.contract.usecase.LoadDnbContractsUseCase
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel
import de.zalnolor.zuhauseplus.R

class GarreNiaResultHandler(private val viewModel: GarreNiaFragmentViewModel) : Function1<
    LoadDnbContractsUseCase.DnbLoadResult,
    Unit
    > {

    override fun invoke(result: LoadDnbContractsUseCase.DnbLoadResult): Unit {
        viewModel.postUiEvent(LoadingState)
        when (result) {
            LoadDnbContractsUseCase.DnbLoadResult.Loading -> viewModel.postUiEvent(SuccessState)
            is LoadDnbContractsUseCase.DnbLoadResult.Error -> viewModel.postErrorMessage(result.displayMessage ?: viewModel.resourceProvider.getString(
                R.string.unknown_error_message
            ))
            LoadDnbContractsUseCase.DnbLoadResult.Completed -> viewModel.postErrorMessage(viewModel.resourceProvider.getString(
                R.string.error_no_network_connection
            ))
        }
        return Unit
    }
}
