/*
 * Fetches interpolated consumption for a calculation request through a keyed caching repository
 * built from the given data-source factory and maximum age. createCall only builds the Retrofit
 * POST call and passes the caching tag along; the caching itself follows the base class.
 */
package app.api

import app.cache.retrofit.KeyedRxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.ConsumptionCalculationRequest
import java.time.Duration
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.InterpolatedConsumptionResponse
import retrofit2.Call

class ConsumptionCalculationService(
    private val api: RetrofitApiClient,
    rxDataSourceFactory: RxDataSourceFactory,
    maxAge: Duration
) : KeyedRxCacheRepository<ConsumptionCalculationRequest, InterpolatedConsumptionResponse>(rxDataSourceFactory, maxAge) {
    override fun createCall(requestBody: ConsumptionCalculationRequest, cachingTag: CachingTag): Call<InterpolatedConsumptionResponse> {
        return api.api.postRequestConsumptionCalculation(requestBody,cachingTag)
    }
}
