package billing.installment

import app.billing.BillingRepository
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import billing.SimpleBillingPeriod
import java.time.LocalDate

/**
 * Yields the next invoice date and the completed billing periods of a contract.
 */
class PeriodHistoryUseCase(
	val billingRepository: BillingRepository,
	periodSettings: ContractSettingsStore,
	private val schedulerProvider: SchedulerProvider
) {
	val periodRepository: ContractSettingsStore = periodSettings

	data class UseCaseResult(
		val nextInvoiceDate: LocalDate?,
		val latestCompletedPeriod: SimpleBillingPeriod?,
		val allCompletedPeriods: List<SimpleBillingPeriod>,
	)
}
