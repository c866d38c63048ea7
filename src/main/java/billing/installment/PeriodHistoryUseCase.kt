package billing.installment

import app.billing.BillingRepository
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.settings.ContractSettingsStore2
import billing.SimpleBillingPeriod
import java.time.LocalDate

/**
 * Yields the next invoice date and the completed billing periods of a contract.
 */
class PeriodHistoryUseCase(
	val billingRepository: BillingRepository,
	periodSettings: ContractSettingsStore2,
	private val schedulerProvider: SchedulerProvider
) {
	/**
	 * Exposed as the base store. LoadPeriodHistoryFunction casts back, which holds because the
	 * constructor takes ContractSettingsStore2.
	 */
	val periodRepository: ContractSettingsStore = periodSettings

	data class UseCaseResult(
		val nextInvoiceDate: LocalDate?,
		val latestCompletedPeriod: SimpleBillingPeriod?,
		val allCompletedPeriods: List<SimpleBillingPeriod>,
	)
}
