/*
 * Sorts the periods newest start first and splits off those marked as not yet invoiced. The last
 * marked period in that order, the earliest, gives the next invoice date as its end. The rest,
 * still newest first, are the completed periods, and the first of them is the latest completed
 * period.
 */
package billing.installment

import app.contract3.ContractContainer
import app.settings.ContractSettingsStore
import billing.BillingData
import billing.BillingPeriod
import billing.SimpleBillingPeriod.Companion.toSimpleBillingPeriod

class LoadPeriodHistoryFunction(
	private val useCase: PeriodHistoryUseCase,
	private val contract: ContractContainer
) {
	operator fun invoke(billingData: List<BillingData>): PeriodHistoryUseCase.UseCaseResult = billingData.map {
		it.billingPeriod
	}.sortedWith(ValidityDateComparator<BillingPeriod>()).let { allCompletedPeriods ->
		// Periods that are not invoiced yet carry an all-zero invoice number
		allCompletedPeriods.lastOrNull {
			it.invoiceNumber == "000000000000"
		}.let { upcomingPeriod ->
			allCompletedPeriods.filter {
				it.invoiceNumber != "000000000000"
			}.let { completedPeriods ->
				completedPeriods.firstOrNull().also { lastPeriod ->
					val settingsStore = useCase.periodRepository as ContractSettingsStore
					val latestInvoiceDate = lastPeriod?.invoiceDateRaw
					// This write to the settings happens as a side effect inside the mapping; when
					// no period is invoiced yet, null is stored.
					settingsStore.setLatestSeenInvoiceDate(contract.contractNumber, latestInvoiceDate)
				} to completedPeriods
			}.let { (latestCompletedPeriod, completedPeriods) ->
				PeriodHistoryUseCase.UseCaseResult(
					nextInvoiceDate = upcomingPeriod?.endInclusive,
					latestCompletedPeriod = latestCompletedPeriod?.toSimpleBillingPeriod(),
					allCompletedPeriods = completedPeriods.map { it.toSimpleBillingPeriod() }
				)
			}
		}
	}
}
