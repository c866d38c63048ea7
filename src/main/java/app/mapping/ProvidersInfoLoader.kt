package app.mapping

import app.scheduling.SchedulerProvider
import app.dalmezo.DalmeZoRepository
import providers.ProvidersInformation

class ProvidersInfoLoader(
    private val dnbRepository: DalmeZoRepository,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * Empty differs from Error: the load succeeded, but ProviderListMapper found no entries in
     * either provider list.
     */
    sealed class ProvidersInfoState {
        object Idle : ProvidersInfoState()
        object Loading : ProvidersInfoState()
        data class Error(val displayMessage: String? = null) : ProvidersInfoState()
        object Empty : ProvidersInfoState()
        data class ProviderList(val providersInformation: ProvidersInformation) : ProvidersInfoState()
    }
}
