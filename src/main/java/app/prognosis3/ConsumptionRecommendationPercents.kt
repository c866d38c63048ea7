package app.prognosis3

/**
 * Plain Doubles; nothing here enforces min ≤ recommended ≤ max.
 */
interface ConsumptionRecommendationPercents {
    fun getConsumptionMaxPercent(): Double
    fun getConsumptionMinPercent(): Double
    fun getConsumptionRecommendedPercent(): Double
}
