package app.prognosis

import app.contract3.ContractContainer
import app.meter.MeterReading
import app.prognosis3.ForecastResult
import io.reactivex.rxjava3.core.Single

class CalculatePrognosisFunction(private val prognosis: PrognosisCalculator,
                                  private val tariff: ContractContainer) : Function1<List<MeterReading>, Single<PrognosisCalculator.PrognosisResult>> {
    /**
     * Wraps the tariff, the calculator and the given meter readings into one deferred prognosis
     * run (the prognosis kind of SupplierTask): fewer than two readings give Idle at once; else
     * the readings are sorted newest first, the forecast is loaded, then the installments for it,
     * and only then is the prognosis built.
     */
    override fun invoke(installments: List<MeterReading>): Single<PrognosisCalculator.PrognosisResult> {
        return Single.defer {
            if (installments.size < 2) {
                return@defer Single.just<PrognosisCalculator.PrognosisResult>(PrognosisCalculator.PrognosisResult.Idle)
            }
            val sortedReadings = installments.sortedWith(ByDateComparator())
            // The gas bonus hint needs at least two readings that took part in the campaign.
            val hasEnoughWelvaVioReadings = sortedReadings.count(HasWelvaVioFilter) >= 2
            @Suppress("UNCHECKED_CAST")
            val extrapolation = prognosis.extrapolatedConsumptionAndCostRepository
                .fetchContractData(tariff, true) as Single<ForecastResult>
            extrapolation
                .flatMap(LoadInstallmentsFunction(prognosis, tariff))
                .map(BuildPrognosisFunction(sortedReadings, prognosis, tariff, hasEnoughWelvaVioReadings))
        }
    }
}
