package app.consumption

import app.contract3.ContractContainer
import app.prediction.PredictionResult

class InstallmentLookupAction(
    private val owner: PredictionDataSourceImpl,
    private val contract: ContractContainer
) : (PredictionResult?) -> Any {
    /**
     * This throws NullPointerException when forecastResult is null; otherwise it updates the
     * installment amount for this contract.
     */
    override fun invoke(forecastResult: PredictionResult?): Any =
        owner.installmentRepository.updateInstallmentAmount(contract.contractNumber, forecastResult!!)
}
