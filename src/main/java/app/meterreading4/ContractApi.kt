package app.meterreading4

import app.meter.ReadingInfo
import io.reactivex.rxjava3.core.Single

/**
 * The meter readings of a contract.
 */
interface ContractApi {
    /**
     * The readings of [contractNumber], loaded again from the server when [forceRefresh] is set.
     */
    fun loadContractSimple(contractNumber: String, forceRefresh: Boolean): Single<List<ReadingInfo>>
}
