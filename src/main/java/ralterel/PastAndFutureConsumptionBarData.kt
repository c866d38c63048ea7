/*
 * Bar for a month that holds both a current and a past consumption.
 */
package ralterel

data class PastAndFutureConsumptionBarData(
    val monthIndex: Int,
    val currentConsumption: Int,
    val pastConsumption: Int
)
