/*
 * Holds the meter reading screen's view and the services its handlers reach through it: the
 * reading validator, the repository and the interactors. The view comes from the caller through
 * the assisted Factory, while Dagger supplies everything else, so instances are made with
 * Factory.create and not with the constructor.
 */
package app.meterreading3

import app.consumption.ContractDataSource
import app.interaction.ComponentBase
import app.invoicing.InvoicingUseCase
import app.meterreading4.MeterReadingRepository
import app.scheduling.SchedulerProvider
import app.turnus.TurnusChangeInteractor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import meterreading.MeterReadingStateChecker

class MeterReadingViewModel @AssistedInject constructor(
    @Assisted
    val view: MeterReadingView2,
    val readingValidator: MeterReadingStateChecker,
    val meterReadingRepository: MeterReadingRepository,
    val schedulerProvider: SchedulerProvider,
    val dataInteractor: ContractDataSource,
    val invoicingInteractor: InvoicingUseCase,
    val turnusChangeInteractor: TurnusChangeInteractor,
) : ComponentBase() {

    @AssistedFactory
    interface Factory {
        /**
         * viewImpl becomes the assisted view; all other constructor parameters are injected.
         */
        fun create(viewImpl: MeterReadingView2): MeterReadingViewModel
    }
}
