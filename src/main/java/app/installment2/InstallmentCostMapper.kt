package app.installment2

import app.contract3.Contract
import app.prognosis3.ForecastResult
import billing.usage.UserDataAndMeterReadings
import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData
import java.util.Optional
import kn.Outcome
import xn.MappedStream

class InstallmentCostMapper(
    private val repository: InstallmentCheckRepository,
    private val contract: Contract,
    private val meterReadings: Optional<UserDataAndMeterReadings>
) : (Optional<ForecastResult>) -> Outcome<InstallmentCheckData> {
    /**
     * Fetches installment information for the contract using the forecast value. The original
     * Optional is passed on so the data mapper can still check whether it is present.
     */
    override fun invoke(consumptionAndCost: Optional<ForecastResult>): Outcome<InstallmentCheckData> {
        return MappedStream(
            repository.installmentRepository.getInstallmentInformation(contract.contractNumber, consumptionAndCost.get()),
            InstallmentCheckDataMapper(consumptionAndCost, repository, meterReadings, contract)
        )
    }
}
