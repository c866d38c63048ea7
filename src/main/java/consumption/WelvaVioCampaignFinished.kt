package consumption

import campaign.Reaction

/**
 * Same fields as WelvaVioCampaignJoined, so only the type tells them apart.
 */
data class WelvaVioCampaignFinished(
        val campaignId: String,
        val displayText: String,
        val reaction: Reaction,
        val result: Int,
) : ConsumptionDataSecond()
