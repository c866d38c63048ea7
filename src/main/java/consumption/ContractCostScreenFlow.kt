/*
 * Chooses how the cost screen data is loaded for a contract. Campaign-eligible contracts take one
 * of two zip paths, depending on the campaign summary. All other contracts fetch notifications
 * first and then run ForecastPipelineBuilder. Every path ends in the same error handler.
 */
package consumption

import app.contract3.ContractContainer
import app.util.proto.MeterReadingState as ContractStatus
import billing.usage.UserDataAndMeterReadings
import io.reactivex.rxjava3.core.Single

class ContractCostScreenFlow(
    private val contract: ContractContainer,
    private val dependencies: ConsumptionInteractor
) : (UserDataAndMeterReadings) -> Single<ConsumptionData> {
    override fun invoke(userDataAndMeterReadings: UserDataAndMeterReadings): Single<ConsumptionData> {
        // This is read once, so every branch and combiner sees the same refresh flag.
        val shouldRefresh = dependencies.dataInteractor.shouldRefresh()
        val meterReadings = userDataAndMeterReadings.meterReadings

        val consumptionData: Single<ConsumptionData> = if (dependencies.campaignRepository.isEligible(contract, meterReadings)) {
            // Only an expired-contract summary adds the turnus change information to the zip.
            if (dependencies.campaignRepository.createSummary(contract, meterReadings) === ContractStatus.CONTRACT_EXPIRED) {
                val turnusChangeInformation = dependencies.contractRepository.fetchTurnusChangeInformation(contract).map(
                    ActiveNotificationFilter(contract, dependencies))
                // Single.zip emits only when all three sources succeed, and fails as soon as any
                // one of them fails.
                val zipped = Single.zip(
                    turnusChangeInformation,
                    dependencies.fetchNotificationSchedule(contract),
                    dependencies.updateContract(contract),
                    TripleFactory
                )
                zipped.map(ConsumptionDataFirstCombiner(dependencies, meterReadings, shouldRefresh))
            } else {
                val zipped = Single.zip(
                    dependencies.fetchNotificationSchedule(contract),
                    dependencies.updateContract(contract),
                    ReadingsPairFactory
                )
                zipped.map(ConsumptionDataWithReadingsCombiner(dependencies, meterReadings, shouldRefresh, contract))
            }
        } else {
            dependencies.fetchNotificationSchedule(contract).flatMap(
                ForecastPipelineBuilder(dependencies, contract, userDataAndMeterReadings, shouldRefresh)
            )
        }
        // Errors from any branch, including the two-reading check inside the pipeline, reach
        // ForecastErrorHandler. The handler may replace them with reduced data.
        return consumptionData.onErrorResumeNext(ForecastErrorHandler(dependencies, contract, userDataAndMeterReadings))
    }

}
