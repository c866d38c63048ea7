/*
 * Turns each DnbLoadResult into UI events on the clearing-case view model. Every call first posts
 * ClearingCaseSubmitState. Loading then posts ClearingCaseSuccessState, while Error and Completed
 * post an error message string. Error falls back to a localized unknown-error text when
 * displayMessage is null.
 */
package app.evdeno

import app.contract.usecase.LoadDnbContractsUseCase.DnbLoadResult
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel
import de.zalnolor.zuhauseplus.R

/**
 * Being a (DnbLoadResult) -> Unit, an instance can be passed directly wherever a result callback
 * is expected.
 */
class GarreNiaClearingCaseResultHandler(
  private val viewModel: GarreNiaClearingCaseFragmentViewModel
) : (DnbLoadResult) -> Unit {
  override fun invoke(result: DnbLoadResult) {
    viewModel.postUiEvent(ClearingCaseSubmitState)
    when (result) {
      DnbLoadResult.Loading ->
        viewModel.postUiEvent(ClearingCaseSuccessState)

      is DnbLoadResult.Error ->
        viewModel.postErrorMessage(
          result.displayMessage ?: viewModel.resourceProvider.getString(R.string.unknown_error_message)
        )

      DnbLoadResult.Completed ->
        viewModel.postErrorMessage(
          viewModel.resourceProvider.getString(R.string.error_no_network_connection)
        )
    }
  }
}
