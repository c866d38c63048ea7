/*
 * Builds the ordered list of personal menu entries for a contract, each entry carrying an enabled
 * flag and an indicator flag. The contract's runtime type picks one of two fixed lists. For a
 * ContractContainer, two indicators are computed on the spot, one from the settings store and one
 * from billing data. The invoice indicator runs NewInvoiceAvailabilityChecker over the dates
 * fetched from BillingRepository, and buildMenuEntries blocks until that result arrives. The store
 * is public so the checker can read the last seen invoice date through this builder.
 */
package personalmenu

import app.consumption.ContractDataSource
import app.contract3.ContractContainer
import app.contract3.DatedContract
import app.contract3.MonitorStatus
import app.contract3.DalmeZoState
import app.billing.BillingRepository
import app.settings.ContractSettingsStore
import app.settings.ContractSettingsStore as ContractSettingsStoreImpl

class PersonalMenuBuilder(
    private val dataInteractor: ContractDataSource,
    private val billingRepository: BillingRepository,
    contractRepository: ContractSettingsStoreImpl
) {
    /**
     * Public read access to the settings store, used by NewInvoiceAvailabilityChecker.
     */
    val contractRepository: ContractSettingsStore = contractRepository

    /**
     * Only DalmeZoState and ContractContainer are handled; any other DatedContract throws
     * UnsupportedOperationException.
     */
    fun buildMenuEntries(contract: DatedContract, contractSettingsSeenEmpresa: Boolean): List<PersonalMenuEntry> =
        when (contract) {
            is DalmeZoState -> {
                // Only WELCOME_MONITOR and the entries from CONTRACT onward are enabled.
                // WELCOME_MONITOR shows an indicator when the status is STATUS_ERROR, and MAGAZINE
                // shows one when contractSettingsSeenEmpresa is true.
                listOf(
                        PersonalMenuEntry(PersonalMenuItem.WELCOME_MONITOR, true, (contract.status == MonitorStatus.STATUS_ERROR)),
                        PersonalMenuEntry(PersonalMenuItem.COST_CONSUMPTION, false, false),
                        PersonalMenuEntry(PersonalMenuItem.METER_READINGS, false, false),
                        PersonalMenuEntry(PersonalMenuItem.INSTALLMENT, false, false),
                        PersonalMenuEntry(PersonalMenuItem.INVOICE, false, false),
                        PersonalMenuEntry(PersonalMenuItem.REMINDER, false, false),
                        PersonalMenuEntry(PersonalMenuItem.CONTRACT, true, false),
                        PersonalMenuEntry(PersonalMenuItem.RELOCATION, true, false),
                        PersonalMenuEntry(PersonalMenuItem.SETTINGS, true, false),
                        PersonalMenuEntry(PersonalMenuItem.MAGAZINE, true, contractSettingsSeenEmpresa),
                        PersonalMenuEntry(PersonalMenuItem.HELP, true, false),
                        PersonalMenuEntry(PersonalMenuItem.ABOUT, true, false),
                        PersonalMenuEntry(PersonalMenuItem.LOGOUT, true, false),
                        PersonalMenuEntry(PersonalMenuItem.DATA_PRIVACY_APP, true, false),
                        PersonalMenuEntry(PersonalMenuItem.DATA_PRIVACY_COMPANY, true, false)
                )
            }
            is ContractContainer -> {
                // Every entry is enabled and WELCOME_MONITOR is absent. METER_READINGS shows an
                // indicator when the store holds any problematic reading dates for the contract.
                // INVOICE calls blockingGet, so the calling thread waits for the billing fetch.
                listOf(
                        PersonalMenuEntry(PersonalMenuItem.COST_CONSUMPTION, true, false),
                        PersonalMenuEntry(PersonalMenuItem.METER_READINGS, true, contractRepository.getProblematicReadingDates(contract.contractNumber).isNotEmpty()),
                        PersonalMenuEntry(PersonalMenuItem.INSTALLMENT, true, false),
                        PersonalMenuEntry(PersonalMenuItem.INVOICE, true, isNewInvoiceAvailable(contract).blockingGet()),
                        PersonalMenuEntry(PersonalMenuItem.REMINDER, true, false),
                        PersonalMenuEntry(PersonalMenuItem.CONTRACT, true, false),
                        PersonalMenuEntry(PersonalMenuItem.RELOCATION, true, false),
                        PersonalMenuEntry(PersonalMenuItem.SETTINGS, true, false),
                        PersonalMenuEntry(PersonalMenuItem.MAGAZINE, true, contractSettingsSeenEmpresa),
                        PersonalMenuEntry(PersonalMenuItem.HELP, true, false),
                        PersonalMenuEntry(PersonalMenuItem.ABOUT, true, false),
                        PersonalMenuEntry(PersonalMenuItem.LOGOUT, true, false),
                        PersonalMenuEntry(PersonalMenuItem.DATA_PRIVACY_APP, true, false),
                        PersonalMenuEntry(PersonalMenuItem.DATA_PRIVACY_COMPANY, true, false)
                )
            }
            else -> throw UnsupportedOperationException()
        }

    /**
     * Fetches billing dates for the contract number, with null passed as an empty string. A new
     * checker maps the emitted Optional list to one Boolean.
     */
    private fun isNewInvoiceAvailable(contract: DatedContract) =
        billingRepository.getBillingDates(contract.contractNumber.orEmpty())
            .map(NewInvoiceAvailabilityChecker(this, contract)::invoke)
}
