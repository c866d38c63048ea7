/*
 * For the given user data, loads the meter status for the contract, passing forceRefresh through.
 * It maps the raw list to readings with MeterReadingsMapper, then passes them through
 * ReadingsMerger, which is built with the same repository, user and contract.
 */
package app.meterreading4

import app.meter.MeterReading
import customer.model.UserData
import io.reactivex.rxjava3.core.Single

class ReadingsLoader(
    val repository: MeterReadingRepository,
    flag: Boolean,
    val contractNumber: String,
    val forceRefresh: Boolean
) : (UserData) -> Single<List<MeterReading>> {

    override fun invoke(userData: UserData): Single<List<MeterReading>> {
        val meterStatus = repository.loadMeterStatus(contractNumber, forceRefresh)
        val mapped = meterStatus.map(MeterReadingsMapper)
        val merger = ReadingsMerger(repository, userData, contractNumber)
        return mapped.map(merger)
    }
}
