/*
 * Builds the full cost screen stream once the assigned notifications are known. Four sources are
 * built: cost tile data, turnus change information, forecast data and billing-cycle consumption.
 * They are zipped with updateContract into CostScreenCombiner. Three of the four sources need at
 * least two meter readings and otherwise become error Singles. Any failing source fails the whole
 * zip, and the error then goes to ForecastErrorHandler.
 */
package consumption

import app.contract3.ContractContainer
import billing.usage.UserDataAndMeterReadings
import app.fennetro.FenneTroData
import app.fennetro.FenneTroDataFlowMapper
import app.monthlyconsumption.BillingCycleConsumptionCalculator
import com.bravara.zuhauseplus.model.meter.TwoMeterReadingsNeededException
import app.prognosis3.ContractCostData
import app.prognosis3.ForecastResult
import app.consumption3.PeriodStatistics as ExtrapolatedConsumption
import io.reactivex.rxjava3.core.Single

class ForecastPipelineBuilder(
    private val dependencies: ConsumptionInteractor,
    private val contract: ContractContainer,
    private val userDataAndMeterReadings: UserDataAndMeterReadings,
    private val shouldRefresh: Boolean
) : (CostConsumptionAssignedNotifications) -> Single<ConsumptionData> {
    override fun invoke(notifications: CostConsumptionAssignedNotifications): Single<ConsumptionData> {
        val fenneTroDependencies = dependencies.fenneTroRepository
        // The failure is returned as an error Single rather than thrown, so it travels down the
        // stream like a load failure.
        val fenneTroData: Single<FenneTroData> = if (userDataAndMeterReadings.meterReadings.size < 2) {
            Single.error(TwoMeterReadingsNeededException())
        } else {
            (fenneTroDependencies.extrapolatedConsumptionAndCostRepository.loadContractData(userDataAndMeterReadings.userData, contract.contractNumber, false) as Single<ForecastResult>)
                .flatMap(
                    FenneTroDataFlowMapper(
                        fenneTroDependencies,
                        contract,
                        userDataAndMeterReadings,
                        notifications.costCircleNotification
                    )
                )
        }

        // This maps to an empty Optional for status 6 or 7, so these statuses do not fail the zip.
        val turnusChangeInformation = dependencies.contractRepository.fetchTurnusChangeInformation(contract).map(
            ActiveNotificationFilter(contract, dependencies))

        val forecastDependencies = dependencies.forecastDependencies
        val meterReadings = userDataAndMeterReadings.meterReadings
        val forecastData: Single<ConsumptionForecastData> = if (meterReadings.size < 2) {
            Single.error(TwoMeterReadingsNeededException())
        } else {
            // The calculator receives the predicted cost and the billing dates only after both
            // have loaded.
            Single.zip(
                forecastDependencies.extrapolatedConsumptionAndCostRepository.getPredictedCost(
                    userDataAndMeterReadings.userData,
                    contract.contractNumber
                ) as Single<ContractCostData>,
                forecastDependencies.billingRepository.getBillingDatesWithFallback(contract.contractNumber),
                ConsumptionForecastCalculator(
                    forecastDependencies,
                    contract,
                    meterReadings,
                    notifications.consumptionForecastNotification
                )
            )
        }

        val billingCycleConsumption = dependencies.billingCycleConsumptionRepository
        // The same two-reading rule repeats for each source, so a short reading list makes all
        // three sources fail.
        val monthlyConsumptionData: Single<ConsumptionDataSeries> = if (userDataAndMeterReadings.meterReadings.size < 2) {
            Single.error(TwoMeterReadingsNeededException())
        } else {
            val contractNumber = contract.contractNumber
            val contractPeriod = contract.billingPeriod
            // The dates are written onto the repository object when invoke runs, not on
            // subscription. BillingCycleConsumptionCalculator receives that same object, so the
            // dates must be set before the zip.
            billingCycleConsumption.billingCycleStartDate = contractPeriod.start
            billingCycleConsumption.billingCycleEndDate = contractPeriod.endInclusive
            Single.zip(
                billingCycleConsumption.extrapolatedConsumptionAndCostRepository.getMonthlyConsumptions(
                    userDataAndMeterReadings.userData,
                    contractNumber
                ) as Single<List<ExtrapolatedConsumption>>,
                billingCycleConsumption.interpolatedConsumptionRepository.calculateConsumption(
                    userDataAndMeterReadings.userData,
                    contractNumber,
                    false
                ),
                BillingCycleConsumptionCalculator(billingCycleConsumption, userDataAndMeterReadings)
            )
        }

        // The order of the sources must match CostScreenCombiner's parameters, with updateContract
        // supplying the campaign data.
        return Single.zip(
            fenneTroData,
            turnusChangeInformation,
            forecastData,
            monthlyConsumptionData,
            dependencies.updateContract(contract),
            CostScreenCombiner(dependencies, contract, userDataAndMeterReadings, shouldRefresh, notifications)
        )
    }
}
