/*
 * Supplies the active campaigns through the cached repository base, building each Retrofit call
 * from two key strings fixed at construction plus the caching tag.
 */
package app.api

import app.cache.retrofit.RxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.campaign.GetActiveCampaignsResponse
import retrofit2.Call
import java.time.Duration

class ActiveCampaignsSource(
    private val api: RetrofitApiClient,
    private val primaryKey: String,
    private val secondaryKey: String,
    owner: RxDataSourceFactory,
    duration: Duration,
) : RxCacheRepository<GetActiveCampaignsResponse>(owner, duration) {

    /**
     * Builds a new Call on every request, because a Retrofit Call can be executed only once.
     */
    override fun createCall(tag: CachingTag): Call<GetActiveCampaignsResponse> =
        api.api.getActiveCampaigns(primaryKey, secondaryKey, tag)
}
