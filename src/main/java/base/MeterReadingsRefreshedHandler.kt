package base

import app.contract3.ContractContainer
import app.logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * The contract's readings were loaded again after a saved reading.
 */
class MeterReadingsRefreshedHandler(
    private val handler: AddMeterReadingResultHandler,
    private val contract: ContractContainer,
) : Consumer<Any> {
    override fun accept(readings: Any) {
        AppLogger.info("Meter readings refreshed for contract ${contract.contractNumber}")
    }
}
