/*
 * Merges the five results zipped by ForecastPipelineBuilder into FullCostConsumptionData, adding
 * flags from two repositories. The zip's source order must match the parameter order of invoke.
 * Only the warning card notification is read from assignedNotifications here. The cost circle and
 * forecast notifications arrive inside FenneTroData and the forecast data.
 */
package consumption

import app.contract3.ContractContainer
import turnusinfo.TurnusChangeInformation as OptionalEvent
import billing.usage.UserDataAndMeterReadings
import app.fennetro.FenneTroData
import java.util.Optional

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
        // This flag becomes invoicingInProgress and depends on the contract and its meter
        // readings.
        val power = dependencies.forecastRepository.hasCompletedInvoicing(contract, meterReadings)
        // Recency is keyed by the cost tile's expiration date (while it lies ahead), not by the contract.
        val gas = dependencies.consumptionRepository.isRecent(fenneTroData.expirationDate, meterReadings)

        // campaignData is the value from updateContract, the fifth zip source. shouldRefresh is
        // passed on as isPendingContractFix.
        return FullCostConsumptionData(
            turnusChangeInformation = turnusChangeInformation,
            fenneTroData = fenneTroData,
            forecastData = forecastData,
            consumptionDataSeries = monthlyConsumptionData,
            invoicingInProgress = power,
            isUpToDate = gas,
            isPendingContractFix = shouldRefresh,
            warningCardNotification = assignedNotifications.warningCardNotification,
            campaignData = campaignData
        )
    }
}
