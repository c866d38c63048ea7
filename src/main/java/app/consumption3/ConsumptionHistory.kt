/*
 * Exposes a history as per-period statistics plus per-day consumption values.
 */
package app.consumption3

interface ConsumptionHistory {
    val monthlyConsumptions: List<PeriodStatistics>
    val dailyConsumptions: List<DailyConsumption>
}
