package app.installment2

import app.consumption4.orNull
import app.contract3.ContractContainer
import app.prognosis3.ForecastResult
import billing.usage.UserDataAndMeterReadings
import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData
import java.util.Optional
import io.reactivex.rxjava3.core.Single

class InstallmentCostMapper(
    private val repository: InstallmentCheckRepository,
    private val contract: ContractContainer,
    private val meterReadings: Optional<UserDataAndMeterReadings>
) : (Optional<ForecastResult>) -> Single<InstallmentCheckData> {
    /**
     * Fetches installment information for the contract using the forecast value, or without one
     * when the Optional is empty. The original Optional is passed on so the data mapper can still
     * check whether it is present.
     */
    override fun invoke(consumptionAndCost: Optional<ForecastResult>): Single<InstallmentCheckData> {
        return repository.installmentRepository.getInstallmentInformation(contract.contractNumber, consumptionAndCost.orNull()).map(
            InstallmentCheckDataMapper(consumptionAndCost, repository, meterReadings, contract)::invoke
        )
    }
}
