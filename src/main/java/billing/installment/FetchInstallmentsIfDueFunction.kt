/*
 * Loads installments only when today, by the use case's clock, lies in one of the given billing
 * periods; the payment history is then combined with the billing info through toObservableWith.
 * Otherwise it emits one empty list.
 */
package billing.installment

import app.contract3.ContractContainer
import app.util.toObservableWith
import billing.BillingData
import billing.Installment
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate

class FetchInstallmentsIfDueFunction(
	private val useCase: GetBrineNiaDataUseCase,
	private val contract: ContractContainer
) {
	operator fun invoke(billingData: List<BillingData>) = if (LocalDate.now(useCase.clock).let { date ->
		billingData.firstOrNull { it.billingPeriod.contains(date) }
	} != null) {
		useCase.billingRepository.getPaymentHistory(contract.contractNumber)
			.toObservableWith(FetchInstallmentsFunction(useCase, contract)::invoke)
	} else {
		Observable.just(emptyList<Installment>())
	}
}
