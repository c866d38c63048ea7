package welvavio

import app.campaign.CampaignRepository
import campaign.Campaign
import campaign.CampaignType
import campaign.Reaction

/**
 * Picks the gas bonus campaign out of a contract's active campaigns and tells where the contract
 * stands in it. The first gas bonus campaign in list order counts; a declined one shows no card.
 */
class ContractCampaignMapper(val dependencies: CampaignDependencies) : (List<Campaign>) -> CampaignRepository.Result {
    override fun invoke(campaigns: List<Campaign>): CampaignRepository.Result {
        val campaign = campaigns.firstOrNull { it.type == CampaignType.GAS_BONUS_2022 }
            ?: return CampaignRepository.Result.None
        return when (campaign.reaction) {
            Reaction.NO_REACTION -> CampaignRepository.Result.Available(campaign.id, campaign.displayText)
            Reaction.JOINED ->
                CampaignRepository.Result.Joined(campaign.id, campaign.displayText, campaign.reaction, campaign.result)
            Reaction.FINISHED ->
                CampaignRepository.Result.Finished(campaign.id, campaign.displayText, campaign.reaction, campaign.result)
            Reaction.DECLINED -> CampaignRepository.Result.None
        }
    }
}
