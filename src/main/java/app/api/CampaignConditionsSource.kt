/*
 * Fetches one campaign's conditions for one contract through the cached repository base; both ids
 * are fixed per instance, so each pair needs its own source.
 */
package app.api

import app.cache.retrofit.RxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.campaign.GetCampaignConditionsResponse
import retrofit2.Call
import java.time.Duration

class CampaignConditionsSource(
    private val api: RetrofitApiClient,
    private val contractId: String,
    private val campaignKey: String,
    owner: RxDataSourceFactory,
    duration: Duration,
) : RxCacheRepository<GetCampaignConditionsResponse>(owner, duration) {

    override fun createCall(tag: CachingTag): Call<GetCampaignConditionsResponse> =
        api.api.getCampaignConditions(contractId, campaignKey, tag)
}
