package app.consumption

import app.contract3.ContractContainer
import app.prognosis3.ForecastResult as PredictionResult
import billing.InstallmentInformation
import io.reactivex.rxjava3.core.Single

class InstallmentLookupAction(
    private val owner: PredictionDataSourceImpl,
    private val contract: ContractContainer
) : (PredictionResult?) -> Single<InstallmentInformation> {
    /**
     * This throws NullPointerException when forecastResult is null; otherwise it looks up the
     * installment information for this contract.
     */
    override fun invoke(forecastResult: PredictionResult?): Single<InstallmentInformation> =
        owner.installmentRepository.getInstallmentInformation(contract.contractNumber, forecastResult!!)
}
