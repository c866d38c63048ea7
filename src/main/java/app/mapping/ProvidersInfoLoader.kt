package app.mapping

import app.scheduling.SchedulerProvider
import app.dalmezo.DalmeZoRepository
import com.bravara.zuhauseplus.model.RepositoryException
import io.reactivex.rxjava3.core.Observable
import providers.ProvidersInformation
import java.io.IOException

class ProvidersInfoLoader(
    private val dnbRepository: DalmeZoRepository,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * Empty differs from Error: the search could not reach the server (no connection); Error
     * carries the server's message where there is one.
     */
    sealed class ProvidersInfoState {
        object Idle : ProvidersInfoState()
        object Loading : ProvidersInfoState()
        data class Error(val displayMessage: String? = null) : ProvidersInfoState()
        object Empty : ProvidersInfoState()
        data class ProviderList(val providersInformation: ProvidersInformation) : ProvidersInfoState()
    }

    /**
     * Idle first (a search starts), then its outcome: the lists found, Error, or Empty without a
     * connection. Fewer than 3 characters search nothing: Loading alone. Results arrive on the
     * main thread.
     */
    fun load(query: String, isGas: Boolean): Observable<ProvidersInfoState> {
        if (query.length < 3) return Observable.just(ProvidersInfoState.Loading)
        return dnbRepository.fetchProviders(query, isGas)
            .map<ProvidersInfoState> { providers -> ProvidersInfoState.ProviderList(providers) }
            .onErrorReturn { error ->
                when (error) {
                    is RepositoryException -> ProvidersInfoState.Error(error.displayMessage)
                    is IOException -> ProvidersInfoState.Empty
                    else -> ProvidersInfoState.Error()
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .toObservable()
            .startWithItem(ProvidersInfoState.Idle)
    }
}
