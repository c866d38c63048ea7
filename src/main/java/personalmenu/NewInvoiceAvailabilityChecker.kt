/*
 * Decides whether a contract has an invoice newer than the one last recorded as seen. Among the
 * billing periods that pass the invoice-number filter, the one with the latest start supplies the
 * raw invoice date. An empty list or no qualifying period yields false.
 */
package personalmenu

import billing.BillingData
import app.contract3.DatedContract
import java.time.LocalDate
import java.util.Optional

class NewInvoiceAvailabilityChecker(
    private val menuBuilder: PersonalMenuBuilder,
    private val contract: DatedContract
) : (Optional<List<BillingData>>) -> Boolean {

    override fun invoke(optionalBillingDates: Optional<List<BillingData>>): Boolean {
        val billingDates = optionalBillingDates.orElse(listOf())
        val invoiceDate = billingDates.asSequence()
            .map(MenuItemIdSelector)
            .filter(ContractNotPlaceholderFilter)
            .maxByOrNull { it.start }
            ?.invoiceDateRaw
            ?: return false

        // Latest invoice date already seen for this contract, stored as text
        val latestSeenDate = menuBuilder.contractRepository.getLatestSeenInvoiceDate(contract.contractNumber.orEmpty())
        // A missing stored date counts as new; otherwise the raw date must compare greater than
        // the stored text.
        return latestSeenDate == null || invoiceDate > latestSeenDate
    }
}
