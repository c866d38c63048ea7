/*
 * Data class implementing ConsumptionHistory by holding already prepared daily and monthly lists
 * as given; it computes nothing itself.
 */
package com.bravara.zuhauseplus.model.consumption

import androidx.annotation.Keep
import app.consumption3.ConsumptionHistory
import app.consumption3.DailyConsumption
import app.consumption3.PeriodStatistics

@Keep
data class InterpolatedConsumptionDto(
    override val dailyConsumptions: List<DailyConsumption>,
    override val monthlyConsumptions: List<PeriodStatistics>
) : ConsumptionHistory
