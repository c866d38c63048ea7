/*
 * Three percentage bounds for consumption: maximum, minimum and recommended.
 */
package app.prognosis3

interface ConsumptionRecommendationPercents {
    val consumptionMaxPercent: Double
    val consumptionMinPercent: Double
    val consumptionRecommendedPercent: Double
}
