/*
 * Turns a campaign repository result into the dashboard's campaign state. Available, Joined and
 * Finished keep their campaign id and card data, and the last two also keep details and status.
 * None, Expired and Failed all become NoCampaign, so StateDataHandler shows no campaign card for
 * them and onTap ignores them.
 */
package consumption

import app.campaign.CampaignRepository

class WelvaVioStateMapper(val mapper: ConsumptionInteractor) : (CampaignRepository.Result) -> ConsumptionDataSecond {

    override fun invoke(result: CampaignRepository.Result): ConsumptionDataSecond =
        when (result) {
            is CampaignRepository.Result.None -> NoCampaign
            is CampaignRepository.Result.Available ->
                WelvaVioCampaignAvailable(result.campaignId, result.cardData)
            is CampaignRepository.Result.Joined ->
                WelvaVioCampaignJoined(result.campaignId, result.cardData, result.details, result.status)
            is CampaignRepository.Result.Finished ->
                WelvaVioCampaignFinished(result.campaignId, result.cardData, result.details, result.status)
            is CampaignRepository.Result.Expired -> NoCampaign
            is CampaignRepository.Result.Failed -> NoCampaign
        }
}
