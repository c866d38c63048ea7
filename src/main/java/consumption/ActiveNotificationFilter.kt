/*
 * Wraps a turnus change event in an Optional for use with Single.map. Events with a filtered
 * status then reach later zips as an empty value instead of being dropped.
 */
package consumption

import app.contract3.ContractContainer
import turnusinfo.TurnusChangeInformation as OptionalEvent
import java.util.Optional

class ActiveNotificationFilter(
    private val contract: ContractContainer,
    private val dependencies: ConsumptionInteractor
) : (OptionalEvent) -> Optional<OptionalEvent> {
    // Events with status 6 or 7 are not passed on
    override fun invoke(event: OptionalEvent): Optional<OptionalEvent> {
        return if (event.status != 7 && event.status != 6) Optional.of(event) else Optional.empty()
    }
}
