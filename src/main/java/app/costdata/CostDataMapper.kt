package app.costdata

import app.consumption4.BrinoTiaMapper
import app.demo.DemoDataSource
import app.logging.AppLogger
import app.scheduling.SchedulerProvider
import billing.usage.CostConsumptionData
import com.bravara.zuhauseplus.model.RepositoryException
import java.io.IOException

class CostDataMapper(
    val repository: DemoDataSource,
    val consumptionConverter: BrinoTiaMapper,
    val schedulerProvider: SchedulerProvider
) {

    /**
     * Idle is a single object, so all idle states are equal. An Error message may be null.
     */
    sealed class State {
        object Idle : State()
        data class DataLoaded(val data: CostConsumptionData) : State()
        data class Error(val displayMessage: String?) : State()
    }

    /**
     * A failed load: an error the backend explained shows its message, a missing connection is
     * Idle, anything else is logged and shows the generic message.
     */
    fun mapError(error: Throwable): State = when (error) {
        is RepositoryException -> State.Error(error.displayMessage)
        is IOException -> State.Idle
        else -> {
            AppLogger.d("Failed to get demo cost consumption data", error)
            State.Error(null)
        }
    }
}
