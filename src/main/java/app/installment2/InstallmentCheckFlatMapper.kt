package app.installment2

import app.contract3.Contract
import app.prognosis3.ForecastResult
import billing.usage.UserDataAndMeterReadings
import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData
import java.util.Optional
import kn.Outcome
import xn.MappedStream
import xn.MenuResult

class InstallmentCheckFlatMapper(
    private val repository: InstallmentCheckRepository,
    private val contract: Contract
) : (Optional<UserDataAndMeterReadings>) -> Outcome<InstallmentCheckData> {
    override fun invoke(readings: Optional<UserDataAndMeterReadings>): Outcome<InstallmentCheckData> {
        // With readings, the forecast for this contract is loaded from the user data. Without
        // readings, no request is made and an empty forecast is passed on.
        val consumptionAndCost: Outcome<Optional<ForecastResult>> = if (readings.isPresent) {
            MappedStream(
                repository.extrapolatedConsumptionAndCostRepository.loadContractData(readings.get().userData, contract.contractNumber, false),
                ConsumptionCostOptionalMapper
            )
        } else {
            Outcome.success(Optional.empty())
        }
        // The InstallmentCostMapper receives the same readings Optional, so later steps can still
        // test whether readings exist.
        return MenuResult(
            consumptionAndCost,
            InstallmentCostMapper(repository, contract, readings)
        )
    }
}
