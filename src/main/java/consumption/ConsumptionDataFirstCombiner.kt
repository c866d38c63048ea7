/*
 * Builds an EmptyCostConsumptionData from a triple of optional event, assigned notifications and
 * ConsumptionDataSecond, and passes the event through unchanged. Unlike the other combiners, it
 * fixes false for the second field and CONTRACT_EXPIRED for the fifth instead of asking the
 * repositories. Only recency is computed, from the readings given at construction.
 */
package consumption

import consumption.CostConsumptionAssignedNotifications as AssignedNotifications
import app.meter.ReadingInfo
import app.util.proto.MeterReadingState as EmptyScreenViewState
import turnusinfo.TurnusChangeInformation as OptionalEvent
import java.util.Optional

class ConsumptionDataFirstCombiner(private val useCase: ConsumptionInteractor,
                                   private val meterReadings: List<ReadingInfo>,
                                   private val isEnabled: Boolean) : (Triple<Optional<OptionalEvent>, AssignedNotifications, ConsumptionDataSecond>) -> EmptyCostConsumptionData {
    override fun invoke(triple: Triple<Optional<OptionalEvent>, AssignedNotifications, ConsumptionDataSecond>): EmptyCostConsumptionData {
        val (optionalEvent, assigned, data) = triple
        return EmptyCostConsumptionData(
                optionalEvent,
                false,
                useCase.consumptionRepository.isRecent(null, meterReadings),
                isEnabled,
                EmptyScreenViewState.CONTRACT_EXPIRED,
                assigned.warningCardNotification, data)
    }
}
