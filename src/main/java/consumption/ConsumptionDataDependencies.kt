package consumption

import app.consumption.ContractDataSource
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController

/**
 * Groups scheduler, tracker and data source; BriteTixTracker reads the tracker from here.
 */
class ConsumptionDataDependencies(
    val schedulerProvider: SchedulerProvider,
    val tracker: TrackingController,
    val dataInteractor: ContractDataSource)
