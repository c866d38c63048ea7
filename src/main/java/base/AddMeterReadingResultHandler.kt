package base

import app.consumption.ContractDataSource
import app.meterreading4.MeterReadingSource
import app.scheduling.SchedulerProvider
import app.userdata.UserDataRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Holds what the host needs to follow up a saved meter reading: the active contract, the readings
 * to refresh and the contract data to reload. Its subscriptions live in compositeDisposable.
 */
class AddMeterReadingResultHandler(
    val view: AddMeterReadingResultView,
    val activeContractProvider: ContractDataSource,
    val meterReadingRepository: MeterReadingSource,
    val contractReloader: UserDataRepository,
    val schedulerProvider: SchedulerProvider,
) {
    val compositeDisposable = CompositeDisposable()

    /**
     * Builds one handler per host view.
     */
    class Factory(
        private val activeContractProvider: ContractDataSource,
        private val meterReadingRepository: MeterReadingSource,
        private val contractReloader: UserDataRepository,
        private val schedulerProvider: SchedulerProvider,
    ) {
        fun create(view: AddMeterReadingResultView): AddMeterReadingResultHandler =
            AddMeterReadingResultHandler(view, activeContractProvider, meterReadingRepository, contractReloader, schedulerProvider)
    }
}
