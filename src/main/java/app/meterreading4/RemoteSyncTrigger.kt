/*
 * For the user data, builds a request for the contract and runs
 * MeterReadingRepository.syncCustomerMeterReadings against the contract's customer readings
 * source. It then maps the raw result with ReadingsMapperOutput and merges the readings through
 * UserReadingsMerger.
 */
package app.meterreading4

import app.meter.MeterReading
import customer.model.UserData
import io.reactivex.rxjava3.core.Single

class RemoteSyncTrigger(
    val repository: MeterReadingRepository,
    val contractNumber: String
) : (UserData) -> Single<List<MeterReading>> {

    override fun invoke(userData: UserData): Single<List<MeterReading>> {
        val requestBuilder = repository.requestBuilder
        val request = requestBuilder.build(userData, contractNumber)
        val readings = MeterReadingRepository.syncCustomerMeterReadings(
            repository.inControlRepository.customerMeterReadings(contractNumber),
            request,
            repository
        )
        val mapped = readings.map(ReadingsMapperOutput)
        val merger = UserReadingsMerger(repository, userData, contractNumber)
        return mapped.map(merger)
    }
}
