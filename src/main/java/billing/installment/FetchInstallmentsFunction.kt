/*
 * Requests the billing info for the contract number; FetchInstallmentsIfDueFunction hands this
 * call to toObservableWith.
 */
package billing.installment

import app.contract3.ContractContainer

class FetchInstallmentsFunction(
	private val useCase: GetBrineNiaDataUseCase,
	private val contract: ContractContainer
) {
	operator fun invoke() = useCase.billingRepository.getBillingInfo(contract.contractNumber)
}
