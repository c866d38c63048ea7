/*
 * Serves as the onErrorResumeNext target in RemoteReadingsFetcher. The throwable is only logged at
 * debug level. The fallback reuses the same source and request, so an error from
 * callMeterReadingApi reaches the subscriber.
 */
package app.meterreading4

import app.api.CustomerMeterReadingsSource as a_2
import app.logging.AppLogger
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import io.reactivex.rxjava3.core.Single

/** Logs a failed remote request and falls back to the meter reading API call. */
class RemoteReadingsFailureHandler(
    val source: a_2,
    val request: CustomerMeterReadingsRequest,
    val repository: MeterReadingRepository
) : (Throwable) -> Single<List<RemoteMeterReading>> {

    override fun invoke(throwable: Throwable): Single<List<RemoteMeterReading>> {
        AppLogger.d("Failed to get remote meter readings", throwable)
        return repository.callMeterReadingApi(source, request)
    }
}
