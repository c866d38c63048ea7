/*
 * Turns optional meter readings into the installment check. With readings, it loads a forecast for
 * their user data and the contract number and wraps it in an Optional. Without readings, it uses
 * an empty Optional. It then hands the result to InstallmentCostMapper together with the same
 * readings.
 */
package app.installment2

import app.contract3.ContractContainer
import app.prognosis3.ForecastResult
import billing.usage.UserDataAndMeterReadings
import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData
import java.util.Optional
import io.reactivex.rxjava3.core.Single

class InstallmentCheckFlatMapper(
    private val repository: InstallmentCheckRepository,
    private val contract: ContractContainer
) : (Optional<UserDataAndMeterReadings>) -> Single<InstallmentCheckData> {
    override fun invoke(readings: Optional<UserDataAndMeterReadings>): Single<InstallmentCheckData> {
        @Suppress("UNCHECKED_CAST")
        val consumptionAndCost: Single<Optional<ForecastResult>> = if (readings.isPresent) {
            (repository.extrapolatedConsumptionAndCostRepository.loadContractData(readings.get().userData, contract.contractNumber, false)
                as Single<ForecastResult>).map(
                ConsumptionCostOptionalMapper::invoke
            )
        } else {
            // No forecast request is made without readings, so the data mapper later reports a
            // null cost and readings that are not outdated.
            Single.just(Optional.empty())
        }
        return consumptionAndCost.flatMap(
            InstallmentCostMapper(repository, contract, readings)::invoke
        )
    }
}
