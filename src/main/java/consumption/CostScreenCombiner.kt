package consumption

import app.contract3.ContractContainer
import turnusinfo.TurnusChangeInformation as OptionalEvent
import billing.usage.UserDataAndMeterReadings
import app.fennetro.FenneTroData
import java.util.Optional

/**
 * Merges the five cost screen results into FullCostConsumptionData. The campaign data comes from
 * updateContract.
 */
class CostScreenCombiner(
    private val dependencies: ConsumptionInteractor,
    private val contract: ContractContainer,
    private val userData: UserDataAndMeterReadings,
    private val shouldRefresh: Boolean,
    private val assignedNotifications: CostConsumptionAssignedNotifications
) : ((
        FenneTroData,
        Optional<OptionalEvent>,
        ConsumptionForecastData,
        ConsumptionDataSeries,
        ConsumptionDataSecond
) -> ConsumptionData) {
    override fun invoke(
        fenneTroData: FenneTroData,
        turnusChangeInformation: Optional<OptionalEvent>,
        forecastData: ConsumptionForecastData,
        monthlyConsumptionData: ConsumptionDataSeries,
        campaignData: ConsumptionDataSecond
    ): ConsumptionData {
        val meterReadings = userData.meterReadings
        // Both calls run before the result is built, and nothing they return is used here.
        dependencies.dataInteractor.installmentDueDateDialogAlreadyDisplayed()
        dependencies.dataInteractor.priceChangeDetected()

        val power = dependencies.forecastRepository.powerForecast(contract, meterReadings)
        // The gas forecast is keyed by the cost tile's expiration date, not by the contract.
        val gas = dependencies.consumptionRepository.gasForecast(fenneTroData.expirationDate, meterReadings)

        return FullCostConsumptionData(
            turnusChangeInformation = turnusChangeInformation,
            fenneTroData = fenneTroData,
            consumptionForecastData = forecastData,
            monthlyConsumptionData = monthlyConsumptionData,
            powerForecast = power,
            gasForecast = gas,
            shouldRefresh = shouldRefresh,
            priceChangeNotification = assignedNotifications.warningCardNotification,
            consumptionDataSecond = campaignData
        )
    }
}
