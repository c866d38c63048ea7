package consumption

import app.contract3.ContractContainer
import app.meterreading.ContractStatus
import billing.usage.UserDataAndMeterReadings
import io.reactivex.Single

class ContractCostScreenFlow(
    private val contract: ContractContainer,
    private val dependencies: ConsumptionInteractor
) : (UserDataAndMeterReadings) -> Single<ConsumptionData> {
    /**
     * Picks one of three pipelines by contract status, and all of them share the same error
     * recovery.
     */
    override fun invoke(userDataAndMeterReadings: UserDataAndMeterReadings): Single<ConsumptionData> {
        val shouldRefresh = dependencies.dataInteractor.shouldRefresh()
        val meterReadings = userDataAndMeterReadings.meterReadings

        val consumptionData = if (dependencies.campaignRepository.hasContractStatus(contract, meterReadings)) {
            // Expired contracts also fetch turnus change information, passed through
            // ActiveNotificationFilter.
            if (dependencies.campaignRepository.contractStatus(contract, meterReadings) === ContractStatus.CONTRACT_EXPIRED) {
                val turnusChangeInformation = dependencies.contractRepository.fetchTurnusChangeInformation(contract).map(
                    ActiveNotificationFilter(contract, dependencies))
                val zipped = Single.zip(
                    turnusChangeInformation,
                    dependencies.fetchNotificationSchedule(contract),
                    dependencies.updateContract(contract)
                ) { turnus, notifications, campaign ->
                    Pair(turnus, Pair(notifications, campaign))
                }
                zipped.map(ConsumptionDataFirstCombiner(dependencies, meterReadings, shouldRefresh))
            } else {
                val zipped = Single.zip(
                    dependencies.fetchNotificationSchedule(contract),
                    dependencies.updateContract(contract),
                    ::Pair
                )
                zipped.map(ConsumptionDataWithReadingsCombiner(dependencies, meterReadings, shouldRefresh, contract))
            }
        } else {
            // Without a contract status, the full forecast pipeline runs once notifications
            // arrive.
            dependencies.fetchNotificationSchedule(contract).flatMap(
                ForecastPipelineBuilder(dependencies, contract, userDataAndMeterReadings, shouldRefresh)
            )
        }
        // Forecast API errors fall back to ForecastErrorHandler. Other errors propagate to the
        // subscriber.
        return consumptionData.onErrorResumeNext(ForecastErrorHandler(dependencies, contract, userDataAndMeterReadings))
    }

}
