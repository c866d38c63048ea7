/*
 * Holds an extrapolated forecast as a ForecastResult; every field overrides that interface except
 * dailyConsumptions, which only this type exposes.
 */
package com.bravara.zuhauseplus.model.forecast

import androidx.annotation.Keep
import app.consumption3.DailyConsumption
import app.consumption3.PeriodStatistics
import app.prognosis3.ConsumptionRecommendationPercents
import app.prognosis3.ContractCostData
import app.prognosis3.ForecastCertainty
import app.prognosis3.ForecastResult

/**
 * Recommendation and cost are nullable, so a result can carry only consumptions and certainty.
 */
@Keep
data class ExtrapolatedConsumptionDto(
    override val monthlyConsumptions: List<PeriodStatistics>,
    val dailyConsumptions: List<DailyConsumption>,
    override val totalEndConsumptionRecommendationDto: ConsumptionRecommendationPercents?,
    override val predictedCost: ContractCostData?,
    override val certainty: ForecastCertainty
) : ForecastResult
