package app.meterreading4

import android.support.v4.media.a_2
import app.logging.AppLogger
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest

/** Logs a failed remote request and falls back to the meter reading API call. */
class RemoteReadingsFailureHandler(
    val source: a_2,
    val request: CustomerMeterReadingsRequest,
    val repository: MeterReadingRepository
) : (Throwable) -> Any? {

    /**
     * Logs the failure, then returns a call to callMeterReadingApi with the same source and
     * request, so this error is not passed on.
     */
    override fun invoke(throwable: Throwable): Any? {
        AppLogger.d("Failed to get remote meter readings", throwable)
        return repository.callMeterReadingApi(source, request)
    }
}
