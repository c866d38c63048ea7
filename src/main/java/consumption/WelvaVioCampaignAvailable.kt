/*
 * Campaign state carrying just an id and display text, without reaction or result.
 */
package consumption

data class WelvaVioCampaignAvailable(
        val campaignId: String,
        val displayText: String,
) : ConsumptionDataSecond()
