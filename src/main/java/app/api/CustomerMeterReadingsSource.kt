/*
 * Fetches one contract's meter readings through the keyed cached repository base. The base's first
 * type argument is the request type that createCall receives alongside the caching tag.
 */
package app.api

import app.cache.retrofit.KeyedRxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import retrofit2.Call
import java.time.Duration

/**
 * The contract is fixed per instance, while the request body is supplied per call.
 */
class CustomerMeterReadingsSource(
    private val api: RetrofitApiClient,
    private val contractId: String,
    owner: RxDataSourceFactory,
    duration: Duration,
) : KeyedRxCacheRepository<CustomerMeterReadingsRequest, List<RemoteMeterReading>>(owner, duration) {

    /**
     * Returns a fresh Retrofit Call per request, since a Call runs only once.
     */
    override fun createCall(requestBody: CustomerMeterReadingsRequest, tag: CachingTag): Call<List<RemoteMeterReading>> = api.api.getCustomerMeterReadings(contractId, requestBody, tag)
}
