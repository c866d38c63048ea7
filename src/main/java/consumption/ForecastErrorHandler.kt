/*
 * Recovers the cost screen stream from forecast API errors and passes every other error on. For a
 * ForecastErrorResponse it stores the problematic readings, then rebuilds screen data from
 * notifications and campaign data alone, without a forecast.
 */
package consumption

import com.bravara.zuhauseplus.data.appapi.model.zalreria.ForecastErrorResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import app.contract3.ContractContainer
import billing.usage.UserDataAndMeterReadings
import app.logging.AppLogger
import io.reactivex.rxjava3.core.Single

class ForecastErrorHandler(
    private val dependencies: ConsumptionInteractor,
    private val contract: ContractContainer,
    private val userDataAndMeterReadings: UserDataAndMeterReadings
) : (Throwable) -> Single<ConsumptionData> {
    override fun invoke(throwable: Throwable): Single<ConsumptionData> {
        val shouldRefresh = dependencies.dataInteractor.shouldRefresh()
        // An ApiErrorException whose apiError is not a ForecastErrorResponse skips both branches.
        // It is returned as an error without being logged.
        if (throwable is ApiErrorException) {
            when (val apiError = throwable.apiError) {
                is ForecastErrorResponse -> {
                    val problematicReadings = apiError.problematicReadings
                    // The readings are stored before the recovery zip is built, so they are kept
                    // even if that zip fails.
                    dependencies.dataInteractor.storeProblematicReadings(problematicReadings)
                    AppLogger.warn("Error during forecast calculation: $apiError")
                    val zipped = Single.zip(
                        dependencies.fetchNotificationSchedule(contract),
                        dependencies.updateContract(contract)
                    ) { notifications, campaign -> Pair(notifications, campaign) }
                    return zipped.map(ConsumptionDataCombiner(dependencies, contract, userDataAndMeterReadings, shouldRefresh))
                }
            }
        } else {
            // This covers every non-API throwable, including TwoMeterReadingsNeededException.
            AppLogger.error("Failed to collect cost screen data", throwable)
        }
        return Single.error(throwable)
    }
}
