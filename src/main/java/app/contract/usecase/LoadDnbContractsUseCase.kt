package app.contract.usecase

import app.contract3.DalmeZoPatch
import app.contract3.DalmeZoState
import app.scheduling.SchedulerProvider
import app.dalmezo.DalmeZoRepository

class LoadDnbContractsUseCase(
    private val dnbRepository: DalmeZoRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Any failure becomes Error with no message, so callers see a result instead of an error. Work
     * runs on the io scheduler; results arrive on the main thread.
     */
    fun load(initialState: DalmeZoState, patch: DalmeZoPatch) =
        dnbRepository
            .submitState(initialState, patch)
            .toSingle<DnbLoadResult> { DnbLoadResult.Completed }
            .onErrorReturn { DnbLoadResult.Error() }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.mainThread)

    sealed class DnbLoadResult {
        data class Error(val displayMessage: String? = null) : DnbLoadResult()
        object Loading : DnbLoadResult()
        object Completed : DnbLoadResult()
    }
}
