package consumption

import campaign.Reaction

/**
 * Same fields as WelvaVioCampaignFinished, so code must match on the type.
 */
data class WelvaVioCampaignJoined(
        val campaignId: String,
        val displayText: String,
        val reaction: Reaction,
        val result: Int,
) : ConsumptionDataSecond()
