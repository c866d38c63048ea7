/*
 * Maps a pair of notifications and data to EmptyCostConsumptionData using the readings and
 * contract given at construction. The event is always empty and the second field always false. The
 * fifth field comes from campaignRepository.createSummary for the contract and readings, and
 * recency comes from isRecent with a null first argument.
 */
package consumption

import consumption.CostConsumptionAssignedNotifications as AssignedNotifications
import app.contract3.ContractContainer
import app.meter.ReadingInfo
import java.util.Optional

class ConsumptionDataWithReadingsCombiner(private val useCase: ConsumptionInteractor,
                                          private val meterReadings: List<ReadingInfo>,
                                          private val isEnabled: Boolean,
                                          private val contract: ContractContainer): (Pair<AssignedNotifications, ConsumptionDataSecond>) -> EmptyCostConsumptionData {
    override fun invoke(pair: Pair<AssignedNotifications, ConsumptionDataSecond>): EmptyCostConsumptionData {
        val (assigned, data) = pair
        return EmptyCostConsumptionData(
                Optional.empty(),
                false,
                useCase.consumptionRepository.isRecent(null, meterReadings),
                isEnabled,
                useCase.campaignRepository.createSummary(contract, meterReadings),
                assigned.warningCardNotification, data)
    }
}
