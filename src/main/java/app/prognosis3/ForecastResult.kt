/*
 * Forecast outcome: monthly statistics, optional cost and recommendation, plus its certainty.
 */
package app.prognosis3

import app.consumption3.PeriodStatistics

interface ForecastResult {
    val totalEndConsumptionRecommendationDto: ConsumptionRecommendationPercents?
    val monthlyConsumptions: List<PeriodStatistics>
    val predictedCost: ContractCostData?
    val certainty: ForecastCertainty
}
