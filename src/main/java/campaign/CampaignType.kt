/*
 * Lists campaign types, each with the string stored in key.
 */
package campaign

enum class CampaignType(val key: String) {
    GAS_BONUS_2022("GasBonus2022")
}
