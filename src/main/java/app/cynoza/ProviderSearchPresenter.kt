/*
 * Searches energy providers for the contract and reports results to a ProviderView, while errors
 * go to the save view. On creation it flags a contract that is missing its meter number or
 * customer id. If a previous provider name is known, it starts a search with that name. Each
 * search cancels the one still running.
 */
package app.cynoza

import app.contract3.ContractType
import app.help.HelpSupportView
import app.scheduling.SchedulerProvider
import app.dalmezo.DalmeZoRepository
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import java.io.Serializable
import providers.ProviderInformation
import providers.ProvidersInformation
import dataaccess.ContractSource

class ProviderSearchPresenter(
    val saveView: ProviderSaveView,
    val view: ProviderView,
    contractSource: ContractSource,
    private val repository: DalmeZoRepository,
    private val schedulerProvider: SchedulerProvider,
    private val helpSupportView: HelpSupportView
) {
    val contract = contractSource.contractDetails
    var query: String? = null
    var selectedProvider: ProviderInformation? = null
    private var disposable: io.reactivex.rxjava3.disposables.Disposable = io.reactivex.rxjava3.internal.disposables.EmptyDisposable.INSTANCE

    init {
        if (contract != null && (contract.meterNumber == null || contract.previousProviderCustomerId == null)) {
            view.showIncompleteContractError()
        }
        val name = contract?.previousProviderName
        if (name != null) {
            view.setQuery(name)
            // The contract is non-null here because the name came from it, so the contract!! in
            // searchProviders holds.
            searchProviders(name)
        }
    }

    fun searchProviders(searchQuery: String?) {
        query = searchQuery
        selectedProvider = null
        view.setSaveEnabled(false)
        view.showLoading()
        view.clearResults()
        // searchQuery must be non-null. Under 3 characters no request is made: "ab" only shows the
        // hint, while "abc" fetches.
        if (searchQuery!!.length >= 3) {
            view.showProgress()

            helpSupportView.addBreadcrumb("API: Liste der Strom-Vorversorger laden")

            // Disposing the earlier request keeps a slower, older response from replacing the
            // newer results.
            if (!disposable.isDisposed) {
                disposable.dispose()
            }

            val contract = this.contract!!
            // The second argument is true only for gas contracts.
            val single = repository.fetchProviders(searchQuery, contract.contractType == ContractType.GAS)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
            // Gets either a result or an error; when both the primary and secondary lists are
            // empty, the no-results state shows.
            val observer = io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver<ProvidersInformation> { providers: ProvidersInformation?, error: Throwable? ->
                view.hideProgress()
                if (error != null) {
                    saveView.showError(ApiEvent<Serializable, ApiResponse>(error))
                } else if (providers != null) {
                    if (providers.primaryProviders.isEmpty() && providers.secondaryProviders.isEmpty()) {
                        view.showNoResults()
                    } else {
                        view.showProviders(providers, query)
                    }
                }
            }
            single.subscribe(observer)
            disposable = observer
        }
        view.setMinimumQueryHintVisible(searchQuery.length < 3)
    }
}
