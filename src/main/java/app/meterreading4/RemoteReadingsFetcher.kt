/*
 * Given the cached latest reading, chains a network fetch from the source, conversion of the API
 * response, a LatestReadingUpdater side effect and a fallback. The cached reading only feeds the
 * updater's comparison; the list emitted is the converted remote list.
 */
package app.meterreading4

import app.api.CustomerMeterReadingsSource as a_2
import app.api.ApiResponseConverter
import app.meter.MeterReading
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import io.reactivex.rxjava3.core.Single
import java.util.Optional

class RemoteReadingsFetcher(
    val source: a_2,
    val request: CustomerMeterReadingsRequest,
    val repository: MeterReadingRepository
) : (Optional<MeterReading>) -> Single<List<RemoteMeterReading>> {

    override fun invoke(cachedLatestMeterReadingOpt: Optional<MeterReading>): Single<List<RemoteMeterReading>> {
        val readings = source.singleFromNetwork(request)
        val converter = ApiResponseConverter<List<RemoteMeterReading>, ApiResponse>(ApiResponse::class.java)
        val converted = readings.map(converter)
        val updater = LatestReadingUpdater(repository, cachedLatestMeterReadingOpt)
        // The updater runs before the list is emitted; if it throws, the Single fails and the
        // handler below falls back to the API call.
        val withUpdate = converted.doOnSuccess(updater)
        val failureHandler = RemoteReadingsFailureHandler(source, request, repository)
        // Attached last, so network, conversion and updater failures all resume through the
        // handler.
        return withUpdate.onErrorResumeNext(failureHandler)
    }
}
