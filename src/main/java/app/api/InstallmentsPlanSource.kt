/*
 * Fetches the current installments plan of one contract through the cached repository base,
 * sending the fixed contract id with each call's caching tag.
 */
package app.api

import app.cache.retrofit.RxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteInstallment
import retrofit2.Call
import java.time.Duration

class InstallmentsPlanSource(
    private val api: RetrofitApiClient,
    private val contractId: String,
    owner: RxDataSourceFactory,
    duration: Duration,
) : RxCacheRepository<List<RemoteInstallment>>(owner, duration) {

    override fun createCall(tag: CachingTag): Call<List<RemoteInstallment>> = api.api.getCurrentInstallmentsPlan(contractId, tag)
}
