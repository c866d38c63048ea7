/*
 * Holds minimum, recommended and maximum consumption percentages for
 * ConsumptionRecommendationPercents as non-null doubles, with no range or ordering check.
 */
package com.bravara.zuhauseplus.model.forecast

import androidx.annotation.Keep
import app.prognosis3.ConsumptionRecommendationPercents

@Keep
data class TotalEndConsumptionRecommendationDto(
    override val consumptionMinPercent: Double,
    override val consumptionRecommendedPercent: Double,
    override val consumptionMaxPercent: Double
) : ConsumptionRecommendationPercents
