package base

import app.contract3.ContractContainer
import app.meter.ReadingInfo
import io.reactivex.rxjava3.functions.Consumer

/**
 * Contract and readings are fresh again: the host shows the meter readings.
 */
class ContractReloadedHandler(
    private val handler: AddMeterReadingResultHandler,
    private val contract: ContractContainer,
) : Consumer<List<ReadingInfo>> {
    override fun accept(readings: List<ReadingInfo>) {
        handler.view.showMeterReadings()
    }
}
