/*
 * Data class implementing PeriodStatistics with a date, a start and end date, a sum and an
 * average, plus a count that the interface does not declare.
 */
package com.bravara.zuhauseplus.model.consumption

import androidx.annotation.Keep
import app.consumption3.PeriodStatistics
import java.time.LocalDate

@Keep
data class MonthlyConsumptionDto(
    override val date: LocalDate,
    override val startDate: LocalDate,
    override val endDate: LocalDate,
    override val sum: Double,
    override val average: Double,
    val count: Int
) : PeriodStatistics
