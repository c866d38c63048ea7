/*
 * One chart bar: a month index with a whole-number consumption.
 */
package ralterel

data class ConsumptionBarData(val monthIndex: Int, val consumptionValue: Int)
