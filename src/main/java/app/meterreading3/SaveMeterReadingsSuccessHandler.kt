/*
 * Picks the confirmation message after meter readings were saved, then dismisses the view. The
 * first matching rule wins: a single reading, then a completed invoicing state, then readings
 * counted in the next turnus. Otherwise the message depends on whether the monthly readings of the
 * contract's current billing period are complete.
 */
package app.meterreading3

import app.contract3.ContractContainer
import app.invoicing.InvoicingState
import app.meter.ReadingInfo as MeterReading
import app.turnus.TurnusCompletionMapper
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.core.Single

/**
 * Handle the persist result of the backend.
 */
internal class SaveMeterReadingsSuccessHandler(
    private val viewModel: MeterReadingViewModel,
    private val request: ContractContainer?
) : (Pair<InvoicingState?, List<MeterReading>>) -> Unit {

    /**
     * @param p1 The invoicing result together with the list of meter readings.
     */
    override fun invoke(p1: Pair<InvoicingState?, List<MeterReading>>): Unit {
        // Exactly one reading means it is the first one, and that message wins over any invoicing
        // state.
        if (p1.second.size == 1) {
            viewModel.view.showMessage(R.string.banner_first_meter_reading_saved)
        } else if (p1.first == InvoicingState.INVOICING_DATA_COMPLETED) {
            viewModel.view.showMessage(R.string.invoicing_information_complete_message)
        } else if (p1.first == InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS) {
            viewModel.view.showMessage(R.string.meter_reading_considered_in_next_turnus_message)
        } else {
            val turnusChangeInteractor = viewModel.turnusChangeInteractor
            // Without a contract the monthly meter readings are never complete
            val completeMonthlyMeterReadings: Single<Boolean> = if (request != null) {
                // The billing period start is handed to TurnusCompletionMapper together with 0.
                val turnusDate = request.billingPeriod.start
                turnusChangeInteractor.repository.loadContractForced(request.contractNumber)
                    .map(TurnusCompletionMapper(turnusChangeInteractor, turnusDate, 0))
            } else {
                Single.just(false)
            }
            // blockingGet waits on the calling thread until the contract reload finishes, and it
            // rethrows a load error here.
            val completeMonthlyMeterReadingsValue =
                completeMonthlyMeterReadings.blockingGet() as Boolean
            if (completeMonthlyMeterReadingsValue) {
                viewModel.view.showMessage(R.string.invoicing_information_complete_message)
            } else {
                viewModel.view.showMessage(R.string.add_meterreading_success_message)
            }
        }
        // Runs after every branch, so the view closes whichever message was shown.
        viewModel.view.dismiss()
        return Unit
    }
}
