/*
 * Turns a ForecastResult into a Single of FenneTroData. It first looks up installment information
 * for the contract and forecast. It then combines that with the forecast's predicted cost and
 * certainty, the meter readings, the offline-reading count and the notification given at
 * construction. Because it implements the function type, an instance can be passed directly
 * wherever a ForecastResult-to-Single mapping is expected. Each lookup result is mapped
 * separately, so offline counts and meter readings are read again for every emission.
 */
package app.fennetro

import androidx.lifecycle.i0_2
import app.contract3.ContractContainer
import app.prognosis3.ForecastResult
import billing.usage.UserDataAndMeterReadings
import app.util.proto.MeterReadingState
import notification.AssignedNotification
import io.reactivex.rxjava3.core.Single as MappedStream

class FenneTroDataFlowMapper(
    private val dependencies: FenneTroDependencies,
    private val request: ContractContainer,
    private val meterReadingsSource: UserDataAndMeterReadings,
    private val notification: AssignedNotification?
) : (ForecastResult) -> MappedStream<FenneTroData> {

    /**
     * Emits one FenneTroData per installment information emitted for this forecast; throws if the
     * forecast has no predicted cost.
     */
    override fun invoke(
        extrapolatedConsumptionAndCost: ForecastResult
    ): MappedStream<FenneTroData> =
        dependencies.installmentInformationRepository
            .getInstallmentInformation(
                contractNumber = request.contractNumber,
                planData = extrapolatedConsumptionAndCost
            )
            .map { installmentInformation ->
                val predictedCost = extrapolatedConsumptionAndCost.predictedCost!!
                val certainty = extrapolatedConsumptionAndCost.certainty
                val meterReadings = meterReadingsSource.meterReadings
                // Any stored offline reading for the contract, even one, makes the tile report
                // OFFLINE further down.
                val offline = dependencies.offlineMeterReadingFetcher.countReadings(
                    request.contractNumber
                ) > 0
                val lastRefreshedCalculator =
                    dependencies.refreshedCostCalculator

                // A null agreed total cost or refund becomes 0.0 before rounding, so the tile
                // shows zero rather than failing.
                val installmentInEuro = installmentInformation.agreedTotalCost?.toEuros() ?: 0.0
                val refundInEuro = installmentInformation.refund?.toEuros() ?: 0.0

                // hideInstallmentCheckButton is always false from this mapper. As a result, the
                // presenter's CTA logic depends only on installmentEnabled and reading
                // plausibility.
                FenneTroData(
                    installment = i0_2.g0(installmentInEuro).toDouble(),
                    refund = i0_2.g0(refundInEuro).toDouble(),
                    daysSinceLatestMeterReading = lastRefreshedCalculator
                        .daysSinceLastMeterReading(meterReadings)
                        .get(),
                    totalCostInEuro = i0_2.f0(predictedCost.totalCostInEuro),
                    latestMeterReadingState = lastRefreshedCalculator.latestMeterReading(meterReadings).orElse(null).let {
                        // The order of the checks matters. Offline wins even over a plausible
                        // reading. A reading whose isPlausible is false or null gives IMPLAUSIBLE.
                        // No reading at all gives null.
                        when {
                            offline -> MeterReadingState.OFFLINE
                            it?.isPlausible == true -> MeterReadingState.PLAUSIBLE
                            it != null -> MeterReadingState.IMPLAUSIBLE
                            else -> null
                        }
                    },
                    billingCycleStart = predictedCost.startDate,
                    billingCycleEnd = predictedCost.endDate,
                    certainty = certainty,
                    costEvaluation = i0_2.o(
                        refundInEuro,
                        predictedCost.highShortfallThresholdInEuro
                    ),
                    expirationDate = predictedCost.expirationDate,
                    notification = notification,
                    installmentChangeRecommended = installmentInformation.isInstallmentCheckEnabled,
                    hideInstallmentCheckButton = false
                )
            }
}
