/*
 * Implements CampaignRepository by fetching campaign data through ApiService and returning domain
 * models as Rx Singles. Both methods share one pipeline: the API source becomes a network Single,
 * ApiResponseConverter unwraps the raw ApiResponse into the typed response, and a mapper built for
 * that call turns it into domain objects.
 */
package app.campaign

import app.api.ApiResponseConverter
import app.api.ApiService
import app.contract3.ContractType
import campaign.Campaign
import campaign.ConditionResultSet
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.campaign.GetActiveCampaignsResponse
import com.bravara.zuhauseplus.data.appapi.model.campaign.GetCampaignConditionsResponse
import io.reactivex.rxjava3.core.Single

/**
 * Repository implementation for campaign [CampaignRepository]
 */
class CampaignRepositoryImpl(
    val api: ApiService
) : CampaignRepository {

    /**
     * Failures from the network, the conversion or the mapper reach the subscriber as the Single's
     * error. An unknown campaign type is only skipped.
     */
    override fun getActiveCampaigns(contractNumber: String, contractType: ContractType): Single<List<Campaign>> =
        api.activeCampaignsSource(contractNumber, contractType).singleFromNetwork()
            .map(ApiResponseConverter<GetActiveCampaignsResponse, ApiResponse>(ApiResponse::class.java))
            .map(ActiveCampaignsMapper(this))

    /**
     * Any condition with a missing field fails the Single instead of being skipped.
     */
    override fun getCampaignConditions(contractNumber: String, campaignId: String): Single<ConditionResultSet> =
        api.campaignConditionsSource(contractNumber, campaignId).singleFromNetwork()
            .map(ApiResponseConverter<GetCampaignConditionsResponse, ApiResponse>(ApiResponse::class.java))
            .map(CampaignConditionsMapper(this))
}
