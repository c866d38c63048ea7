/*
 * Builds the request from the user data and contract. When useCache is set, it hands the request
 * to repository.callMeterReadingApi; otherwise it fetches from the network and converts the
 * response itself. Unlike RemoteReadingsFetcher, neither path runs LatestReadingUpdater.
 */
package app.meterreading4

import app.api.ApiResponseConverter
import customer.model.UserData
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import io.reactivex.rxjava3.core.Single

class RemoteReadingsRequester(
    val repository: MeterReadingRepository,
    val contractNumber: String,
    val useCache: Boolean
) : (UserData) -> Single<List<RemoteMeterReading>> {

    override fun invoke(userData: UserData): Single<List<RemoteMeterReading>> {
        val request = repository.requestBuilder.build(userData, contractNumber)
        val result = if (useCache) {
            repository.callMeterReadingApi(repository.inControlRepository.customerMeterReadings(contractNumber), request)
        } else {
            val api = repository.inControlRepository.customerMeterReadings(contractNumber)
            val readings = api.singleFromNetwork(request)
            val converter = ApiResponseConverter<List<RemoteMeterReading>, ApiResponse>(ApiResponse::class.java)
            // The throwable is ignored; SubmitReadingsCallable is created and invoked only once an
            // error arrives, and its Single replaces the failed one.
            readings.map(converter).onErrorResumeNext { SubmitReadingsCallable(api, request, repository)() }
        }
        return result
    }
}
