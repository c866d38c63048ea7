package app.campaign

import app.contract3.ContractType
import campaign.Campaign
import campaign.ConditionResultSet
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
}
