/*
 * Drives the previous-provider setup screen. On first creation it reads the contract details and
 * picks one of three screens. saveProvider turns the entered meter number, provider and customer
 * id into a patch, submits it on the io scheduler and reports back on the main scheduler.
 */
package app.cynoza

import android.os.Bundle
import app.contract3.DalmeZoPatch.DalmeZoPatchFactory
import app.contract3.DalmeZoState
import app.help.HelpSupportView
import app.scheduling.SchedulerProvider
import app.dalmezo.DalmeZoRepository
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import java.io.Serializable
import providers.ProviderInformation
import dataaccess.ContractSource

class DnbPresenter(
    private val dnbView: DnbView,
    savedInstanceState: Bundle?,
    private val contractSource: ContractSource,
    private val helpSupportView: HelpSupportView,
    private val repository: DalmeZoRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Holds every save subscription so they can be disposed together.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Kept for the activity between forms; saveProvider takes its inputs as arguments instead of
     * reading these.
     */
    var meterNumber: String? = null
    var providerName: String? = null
    var selectedProvider: ProviderInformation? = null

    /** The screen the presenter drives, for the activity's own steps. */
    val view: DnbView
        get() = dnbView

    init {
        // Runs only on first creation; after a restore nothing is chosen. Without contract details
        // no screen is shown either.
        if (savedInstanceState == null) {
            val state = contractSource.contractDetails
            if (state != null) {
                // Order matters: a missing previous provider wins even when the customer id is
                // also null, and the meter number form shows only when both checks fail.
                when {
                    state.isMissingPreviousProvider ->
                        dnbView.showSetupPrompt()
                    state.previousProviderCustomerId == null ->
                        dnbView.showNoPreviousProvider()
                    else ->
                        dnbView.showMeterNumberForm()
                }
            }
        }
    }

    fun saveProvider(state: DalmeZoState, selectedProvider: ProviderInformation?, name: String?, meterNumber: String?) {
        dnbView.clearErrorState()
        helpSupportView.addBreadcrumb("API: Zählernummer speichern")
        // The patch leaves maLoId empty and marks no clearing case; the name argument becomes the
        // previous provider's customer id.
        val update = DalmeZoPatchFactory.create(
            meterNumber = meterNumber,
            previousProviderId = selectedProvider?.providerId,
            previousProviderName = selectedProvider?.providerName,
            previousProviderCustomerId = name,
            maLoId = null,
            isClearingCase = false)
        val completable = repository.submitState(state, update)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
        // Either callback ends the progress indicator; only a failure also reports the error,
        // wrapped as an ApiEvent.
        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(
            { error ->
                dnbView.hideProgress()
                dnbView.showError(ApiEvent<Serializable, ApiResponse>(error))
            },
            { dnbView.hideProgress() })
        completable.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * saveProvider under the name DnbActivity calls it by. The activity passes the customer id it
     * keeps in meterNumber (from the customer id form) and the meter number it keeps in
     * providerName (from the meter number form), in saveProvider's order.
     */
    fun saveDnbData(state: DalmeZoState, selectedProvider: ProviderInformation?, name: String?, meterNumber: String?) =
        saveProvider(state, selectedProvider, name, meterNumber)
}
