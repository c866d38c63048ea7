package app.api

import app.cache.retrofit.KeyedRxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import retrofit2.Call
import java.time.Duration

/**
 * The contract is fixed per instance, while the request body is supplied per call. The result is
 * an untyped Call<*>.
 */
class CustomerMeterReadingsSource(
    private val api: RetrofitApiClient,
    private val contractId: String,
    owner: RxDataSourceFactory,
    duration: Duration,
) : KeyedRxCacheRepository<CustomerMeterReadingsRequest>(owner, duration) {

    override fun createCall(requestBody: CustomerMeterReadingsRequest, tag: CachingTag): Call<*> = api.api.getCustomerMeterReadings(contractId, requestBody, tag)
}
