/*
 * Converts a campaign-conditions response into a ConditionResultSet that holds the eligibility
 * flag and one ConditionResult per remote condition.
 */
package app.campaign

import com.bravara.zuhauseplus.data.appapi.model.campaign.GetCampaignConditionsResponse
import campaign.ConditionResult
import campaign.ConditionResultSet

/**
 * Maps the campaign conditions response to the domain model
 */
class CampaignConditionsMapper(val owner: CampaignRepositoryImpl) : (GetCampaignConditionsResponse) -> ConditionResultSet {
    override fun invoke(response: GetCampaignConditionsResponse): ConditionResultSet {
        // A null eligibility flag throws. So does a condition missing its type, compliance or
        // description. A missing conditions list gives empty results.
        return ConditionResultSet(
            isEligible = response.isEligible!!,
            results = response.conditions?.map { ConditionResult(
                type = it.conditionType!!,
                isComplied = it.isComplied!!,
                displayText = it.description!!
            ) } ?: emptyList()
        )
    }
}
