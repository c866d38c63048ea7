/*
 * A mutable record of one month's consumption figures, filled in step by step by
 * ConsumptionSummary, where every figure stays null until a step sets it and referenceMonth names
 * the comparison month.
 */
package app.consumption4

import java.time.LocalDate
import java.time.YearMonth

data class DetailedMonthlyConsumption(
        var month: YearMonth,
        var referenceMonth: YearMonth?,
        var interpolatedConsumption: Double? = null,
        var interpolationPeriodStart: LocalDate? = null,
        var interpolationPeriodEnd: LocalDate? = null,
        var averageConsumption: Double? = null,
        var estimatedConsumption: Double? = null,
        var referenceConsumption: Double? = null,
        var percentageIncrease: Double? = null
)
