package app.campaign

import app.contract3.ContractType
import campaign.Campaign
import campaign.ConditionResultSet
import campaign.Reaction
import io.reactivex.rxjava3.core.Single

/**
 * Campaigns of the App API (the gas bonus): which run for a contract and what they ask of it.
 */
interface CampaignRepository {

    /**
     * The campaigns the App API lists for the contract now, with the contract's reaction to each.
     */
    fun getActiveCampaigns(contractNumber: String, contractType: ContractType): Single<List<Campaign>>

    /**
     * Each condition of the campaign for the contract, whether it is met, and whether the contract
     * qualifies.
     */
    fun getCampaignConditions(contractNumber: String, campaignId: String): Single<ConditionResultSet>

    /**
     * The gas bonus campaign of a contract as the dashboard sees it: none, open to join, joined or
     * finished (with the contract's reaction and the campaign's result), expired, or not loaded.
     */
    sealed class Result {
        object None : Result()
        data class Available(val campaignId: String, val cardData: String) : Result()
        data class Joined(val campaignId: String, val cardData: String, val details: Reaction, val status: Int) : Result()
        data class Finished(val campaignId: String, val cardData: String, val details: Reaction, val status: Int) : Result()
        object Expired : Result()
        object Failed : Result()
    }
}
