/*
 * Joins two values into a Pair, the input that ConsumptionDataCombiner and
 * ConsumptionDataWithReadingsCombiner take.
 */
package consumption

import consumption.CostConsumptionAssignedNotifications as AssignedNotifications

object PairFactory : Function2<AssignedNotifications, ConsumptionDataSecond, Pair<AssignedNotifications, ConsumptionDataSecond>> {
    override fun invoke(t: AssignedNotifications, u: ConsumptionDataSecond) = t to u
}
