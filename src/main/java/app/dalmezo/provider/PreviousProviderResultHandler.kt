package app.dalmezo.provider

import app.logging.AppLogger
import app.mapping.ProvidersInfoLoader.ProvidersInfoState
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel
import de.zalnolor.zuhauseplus.R

/**
 * Handles the results of provider name searches.
 *
 * @property viewModel the view model receiving the results.
 */
class PreviousProviderResultHandler(val viewModel: PreviousProviderFragmentViewModel): (ProvidersInfoState) -> Unit {

    /**
     * Sets the provider array of the view model.
     */
    override fun invoke(state: ProvidersInfoState) {
        when (state) {
            is ProvidersInfoState.Error -> {
                // A null error message falls back to the generic unknown-error string.
                viewModel.postErrorMessage(state.displayMessage ?: viewModel.resourceProvider.getString(R.string.unknown_error_message))
            }
            ProvidersInfoState.Empty -> {
                // An empty result is reported as a missing network connection, not as zero
                // matches.
                viewModel.postErrorMessage(viewModel.resourceProvider.getString(R.string.error_no_network_connection))
            }
            is ProvidersInfoState.ProviderList -> {
                // Auto-selection runs only once, because the flag is cleared before matching. The
                // list is presented as well, so it is there to pick from when no name matches.
                if (viewModel.autoSelectPending) {
                    // disable auto select function
                    viewModel.autoSelectPending = false
                    // suggest the user's previous provider (if available)
                    val providers = viewModel.mapProviders(state)
                    // Every provider whose name equals the previous name is selected. With
                    // duplicate names the last match stays selected and events repeat.
                    providers.forEach {
                        if (it.name == viewModel.dalmeZoState.previousProviderName) {
                            viewModel.selectedProvider.value = it

                            // For each match, OnNoneSelectedEvent is always posted before
                            // OnProviderSelectedEvent.
                            viewModel.postUiEvent(OnNoneSelectedEvent)
                            viewModel.postUiEvent(OnProviderSelectedEvent(it.name))
                        }
                    }
                    viewModel.providers.value = providers
                    viewModel.isLoading.value = false
                } else {
                    // just present the provider list
                    val providers = viewModel.mapProviders(state)

                    viewModel.postUiEvent(OnNoProviderEvent)

                    viewModel.providers.value = providers
                    viewModel.isLoading.value = false
                }
            }
            is ProvidersInfoState.Idle -> {
                // clear the current list
                viewModel.providers.value = emptyList()
                // a non-blank query means a search is pending
                if (!viewModel.searchQuery.value.isNullOrBlank()) {
                    // Loading is only switched on here; a blank query leaves it unchanged.
                    viewModel.isLoading.value = true
                }
            }
            is ProvidersInfoState.Loading -> {
                AppLogger.logInfo("no search is required")
            }
        }
    }
}
