package app.meterreading3

import app.contract3.ContractContainer
import app.invoicing.InvoicingState
import app.meter.ReadingInfo as MeterReading
import io.reactivex.rxjava3.core.Single

/**
 * Loads the meter readings of the contract and pairs them with the invoicing result.
 */
internal class SaveMeterReadingsAction(
    private val viewModel: MeterReadingViewModel,
    private val request: ContractContainer
) : (InvoicingState?) -> Single<Pair<InvoicingState?, List<MeterReading>>> {

    /**
     * @param p1 The invoicing result.
     * @return the meter readings paired with [p1], passed on to the [SaveMeterReadingsSuccessHandler].
     */
    override fun invoke(p1: InvoicingState?): Single<Pair<InvoicingState?, List<MeterReading>>> {
        // Loads the contract's readings by number with the forced load and carries the invoicing
        // result, possibly null, unchanged next to them.
        return viewModel.meterReadingRepository.loadContractForced(request.contractNumber).map(
            ReadingsPairMapper(p1)
        )
    }

}
