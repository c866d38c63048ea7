package app.costdata

import app.consumption4.BrinoTiaMapper
import app.demo.DemoDataSource
import app.scheduling.SchedulerProvider
import billing.usage.CostConsumptionData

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
}
