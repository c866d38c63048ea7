/*
 * Converts an active-campaigns API response into a list of domain Campaign objects and drops
 * entries it can't map. The class is a function type, so it can be passed straight to an Rx map
 * call.
 */
package app.campaign

import com.bravara.zuhauseplus.data.appapi.model.campaign.GetActiveCampaignsResponse
import com.bravara.zuhauseplus.data.appapi.model.campaign.RemoteDecisionType
import com.bravara.zuhauseplus.data.appapi.model.campaign.RemoteReactionType
import campaign.Campaign
import campaign.CampaignType
import campaign.Reaction
import app.logging.AppLogger

/**
 * Maps the active campaigns response to the domain model
 */
class ActiveCampaignsMapper(val owner: CampaignRepositoryImpl) : (GetActiveCampaignsResponse) -> List<Campaign> {
    override fun invoke(response: GetActiveCampaignsResponse): List<Campaign> {
        // A missing campaigns list gives an empty result instead of failing.
        return response.campaigns?.mapNotNull {
            // Matches the remote type text against each CampaignType key. An unknown type is
            // logged and skipped, so one bad entry doesn't lose the rest.
            val campaignType = CampaignType.values().find { type ->
                type.key == it.campaignType
            }
            if (campaignType == null) {
                AppLogger.warn("Ignoring unknown campaign type '${it.campaignType}'")
                return@mapNotNull null
            }

            // A null reaction or decision drops the entry without a log line. A null id or
            // description throws and fails the whole mapping. The id goes through Int and back to
            // text.
            Campaign(
                id = it.id!!.toInt().toString(),
                type = campaignType,
                reaction = it.reactionType?.mapToDomain() ?: return@mapNotNull null,
                result = it.decisionType?.mapToDomain() ?: return@mapNotNull null,
                displayText = it.description!!
            )
        } ?: listOf()
    }

    /**
     * Decisions become integer codes: NONE gives 1, SUCCESS gives 2 and FAILURE gives 3.
     */
    private fun RemoteDecisionType.mapToDomain(): Int = when (this) {
        RemoteDecisionType.NONE -> 1
        RemoteDecisionType.SUCCESS -> 2
        RemoteDecisionType.FAILURE -> 3
    }

    private fun RemoteReactionType.mapToDomain(): Reaction = when (this) {
        RemoteReactionType.NO_REACTION -> Reaction.NO_REACTION
        RemoteReactionType.JOINED -> Reaction.JOINED
        RemoteReactionType.DECLINED -> Reaction.DECLINED
        RemoteReactionType.FINISHED -> Reaction.FINISHED
    }
}
