/*
 * Loads the contract's billing dates on the io scheduler and reduces them with
 * LoadPeriodHistoryFunction to the next invoice date, the latest completed period and all
 * completed periods.
 */
package billing.installment

import app.billing.BillingRepository
import app.contract3.ContractContainer
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import billing.SimpleBillingPeriod
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

class PeriodHistoryUseCase(
	val billingRepository: BillingRepository,
	periodSettings: ContractSettingsStore,
	private val schedulerProvider: SchedulerProvider
) {
	/**
	 * This field is public so that LoadPeriodHistoryFunction can store the latest seen invoice
	 * date through it.
	 */
	val periodRepository: ContractSettingsStore = periodSettings

	/**
	 * The billing periods of [contract], from the cache or else from the network.
	 */
	operator fun invoke(contract: ContractContainer): Single<UseCaseResult> =
		billingRepository.getBillingDatesWithFallback(contract.contractNumber)
			.map(LoadPeriodHistoryFunction(this, contract)::invoke)
			.subscribeOn(schedulerProvider.ioScheduler)

	data class UseCaseResult(
		val nextInvoiceDate: LocalDate?,
		val latestCompletedPeriod: SimpleBillingPeriod?,
		val allCompletedPeriods: List<SimpleBillingPeriod>,
	)
}
