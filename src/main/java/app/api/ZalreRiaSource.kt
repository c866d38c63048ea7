/*
 * Fetches extrapolated consumption and cost through the keyed cached repository base. No contract
 * is fixed here, so everything the server needs travels in the request object that createCall
 * receives.
 */
package app.api

import app.cache.retrofit.KeyedRxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictionInformationRequest
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ExtrapolatedConsumptionAndCostResponse
import retrofit2.Call
import java.time.Duration

/**
 * The request body varies per call and goes with the tag to postZalreRia.
 */
class ZalreRiaSource(
    private val api: RetrofitApiClient,
    owner: RxDataSourceFactory,
    duration: Duration,
) : KeyedRxCacheRepository<PredictionInformationRequest, ExtrapolatedConsumptionAndCostResponse>(owner, duration) {

    /**
     * Creates a new Call each time, since a Retrofit Call can be executed only once.
     */
    override fun createCall(requestBody: PredictionInformationRequest, tag: CachingTag): Call<ExtrapolatedConsumptionAndCostResponse> = api.api.postZalreRia(requestBody, tag)
}
