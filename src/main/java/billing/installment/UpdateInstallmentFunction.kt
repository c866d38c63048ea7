/*
 * Looks up the contract's installment information for a forecast; the overview use case chains
 * this right after loading the forecast.
 */
package billing.installment

import app.contract3.ContractContainer
import app.prognosis3.ForecastResult

class UpdateInstallmentFunction(
	private val useCase: GetBrineNiaDataUseCase,
	private val contract: ContractContainer
) {
	operator fun invoke(planData: ForecastResult) = useCase.installmentRepository.getInstallmentInformation(
		contractNumber = contract.contractNumber,
		planData = planData
	)
}
