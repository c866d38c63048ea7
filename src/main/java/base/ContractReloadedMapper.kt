package base

import app.contract3.ContractContainer
import app.meter.ReadingInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * After the contract data was reloaded, loads the contract's readings from the server.
 */
class ContractReloadedMapper(
    private val handler: AddMeterReadingResultHandler,
    private val contract: ContractContainer,
) : Function<Any, SingleSource<List<ReadingInfo>>> {
    override fun apply(userData: Any): SingleSource<List<ReadingInfo>> =
        handler.meterReadingRepository.loadContractForced(contract.contractNumber)
}
