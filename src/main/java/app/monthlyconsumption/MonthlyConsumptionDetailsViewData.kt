/*
 * Display-ready strings for one month's consumption details; only the interpolated and estimated
 * consumption are non-null.
 */
package app.monthlyconsumption

data class MonthlyConsumptionDetailsViewData(
    val month: String?,
    val billingCycleMonthStart: String?,
    val billingCycleMonthEnd: String?,
    val interpolationPeriodStart: String?,
    val interpolationPeriodEnd: String?,
    val interpolatedConsumption: String,
    val estimatedConsumption: String,
    val referenceConsumption: String?,
    val percentageIncrease: String?,
    val average: String?,
)
