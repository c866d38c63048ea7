package app.contract.usecase

import app.contract3.DalmeZoPatch
import app.contract3.DalmeZoState
import app.scheduling.SchedulerProvider
import app.dalmezo.DalmeZoRepository
import com.bravara.zuhauseplus.model.RepositoryException
import java.io.IOException

class LoadDnbContractsUseCase(
    private val dnbRepository: DalmeZoRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Any failure becomes a result instead of an error: Error (with the server's message where there
     * is one) or, without a connection, Completed. Work
     * runs on the io scheduler; results arrive on the main thread.
     */
    fun load(initialState: DalmeZoState, patch: DalmeZoPatch) =
        dnbRepository
            .submitState(initialState, patch)
            .toSingle<DnbLoadResult> { DnbLoadResult.Loading }
            .onErrorReturn { error ->
                when (error) {
                    is RepositoryException -> DnbLoadResult.Error(error.displayMessage)
                    // No connection: the callers tell the user so.
                    is IOException -> DnbLoadResult.Completed
                    else -> DnbLoadResult.Error()
                }
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.mainThread)

    sealed class DnbLoadResult {
        data class Error(val displayMessage: String? = null) : DnbLoadResult()
        object Loading : DnbLoadResult()
        object Completed : DnbLoadResult()
    }
}
