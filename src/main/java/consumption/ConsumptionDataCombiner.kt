/*
 * Builds an EmptyCostConsumptionData from a pair of assigned notifications and
 * ConsumptionDataSecond, and leaves the event empty. The forecast and campaign repositories get
 * the contract and readings, while isRecent gets null and the readings. The notification card and
 * data pass through as they are.
 */
package consumption

import consumption.CostConsumptionAssignedNotifications as AssignedNotifications
import app.contract3.ContractContainer
import billing.usage.UserDataAndMeterReadings
import java.util.Optional

class ConsumptionDataCombiner(private val useCase: ConsumptionInteractor,
                              private val contract: ContractContainer,
                              private val meterReadingState: UserDataAndMeterReadings,
                              private val isEnabled: Boolean) : (Pair<AssignedNotifications, ConsumptionDataSecond>) -> EmptyCostConsumptionData {
    override fun invoke(pair: Pair<AssignedNotifications, ConsumptionDataSecond>): EmptyCostConsumptionData {
        val (assigned, data) = pair
        // Readings are fetched from meterReadingState on each invocation, so every result uses the
        // list current at call time.
        val meterReadings = meterReadingState.meterReadings
        return EmptyCostConsumptionData(
                Optional.empty(),
                useCase.forecastRepository.hasCompletedInvoicing(contract, meterReadings),
                useCase.consumptionRepository.isRecent(null, meterReadings),
                isEnabled,
                useCase.campaignRepository.getForecastErrorState(contract, meterReadings),
                assigned.warningCardNotification, data)
    }
}
