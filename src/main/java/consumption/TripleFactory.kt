/*
 * Packs the optional event, notifications and ConsumptionDataSecond into a Triple in argument
 * order, which ConsumptionDataFirstCombiner destructures. The Optional passes through as is, empty
 * or not.
 */
package consumption

import consumption.CostConsumptionAssignedNotifications as AssignedNotifications
import turnusinfo.TurnusChangeInformation as OptionalEvent
import java.util.Optional

object TripleFactory : Function3<Optional<OptionalEvent>, AssignedNotifications, ConsumptionDataSecond, Triple<Optional<OptionalEvent>, AssignedNotifications, ConsumptionDataSecond>> {
    override fun invoke(
        t: Optional<OptionalEvent>,
        u: AssignedNotifications,
        v: ConsumptionDataSecond
    ) = Triple(t, u, v)
}
