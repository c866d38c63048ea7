/*
 * Pairs the same way as PairFactory, returning the notifications and ConsumptionDataSecond
 * unchanged in argument order.
 */
package consumption

import consumption.CostConsumptionAssignedNotifications as AssignedNotifications

object ReadingsPairFactory : Function2<AssignedNotifications, ConsumptionDataSecond, Pair<AssignedNotifications, ConsumptionDataSecond>> {
    override fun invoke(t: AssignedNotifications, u: ConsumptionDataSecond) = t to u
}
