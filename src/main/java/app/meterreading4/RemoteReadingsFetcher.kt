package app.meterreading4

import android.support.v4.media.a_2
import app.api.ApiResponseConverter
import app.meter.MeterReading
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import java.util.Optional

/**
 * Fetches remote readings, updates the contract flags against the given cached reading, and falls
 * back to callMeterReadingApi on failure.
 */
class RemoteReadingsFetcher(
    val source: a_2,
    val request: CustomerMeterReadingsRequest,
    val repository: MeterReadingRepository
) : (Optional<MeterReading>) -> Any {

    override fun invoke(cachedLatestMeterReadingOpt: Optional<MeterReading>): Any {
        val readings = source.b(request)
        val converter = ApiResponseConverter(ApiResponse::class.java)
        val converted = xn.p_2(readings, converter)
        // The cached reading passed to this call is the one the fetched readings are compared
        // with.
        val updater = LatestReadingUpdater(repository, cachedLatestMeterReadingOpt)
        val withUpdate = xn.h_2(converted, updater)
        val failureHandler = RemoteReadingsFailureHandler(source, request, repository)
        return xn.s_2(withUpdate, failureHandler)
    }
}
