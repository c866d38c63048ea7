/*
 * Fetches all billing periods of one contract through the cached repository base; the contract id
 * is fixed at construction and sent with each call's caching tag.
 */
package app.api

import app.cache.retrofit.RxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteBillingPeriod
import retrofit2.Call
import java.time.Duration

class BillingPeriodsSource(
    private val api: RetrofitApiClient,
    private val contractId: String,
    owner: RxDataSourceFactory,
    duration: Duration,
) : RxCacheRepository<List<RemoteBillingPeriod>>(owner, duration) {

    override fun createCall(tag: CachingTag): Call<List<RemoteBillingPeriod>> =
        api.api.getAllBillingPeriods(contractId, tag)
}
