/*
 * Holds the bars of a consumption chart: past months, future months and an optional current month,
 * plus the starting month index and month labels.
 */
package ralterel

import java.util.Optional

data class BarChartData(
    val pastConsumptions: List<ConsumptionBarData>,
    val futureConsumption: List<ConsumptionBarData>,
    val currentConsumption: Optional<PastAndFutureConsumptionBarData>,
    val initialSelectedMonthIndex: Int,
    val monthsStringForIndex: Array<String>
) {
    /**
     * These getters return the constructor values themselves under other names.
     */
    val futureConsumptions: List<ConsumptionBarData> get() = futureConsumption
    val selectedMonthIndex: Int get() = initialSelectedMonthIndex
    val monthNames: Array<String> get() = monthsStringForIndex
}
