/*
 * Holds an API client and a request so that a readings submission can run later as a no-argument
 * function, returning the repository's Single.
 */
package app.meterreading4

import app.api.CustomerMeterReadingsSource as a_2
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import io.reactivex.rxjava3.core.Single

class SubmitReadingsCallable(
    val apiClient: a_2, // params for submitCustomerReadings function
    val request: CustomerMeterReadingsRequest, // params for submitCustomerReadings function
    val repository: MeterReadingRepository
) : () -> Single<List<RemoteMeterReading>> {

    /**
     * Each invoke makes a new repository call with the same stored client and request.
     */
    override fun invoke(): Single<List<RemoteMeterReading>> {
        return repository.submitCustomerReadings(apiClient, request)
    }
}
