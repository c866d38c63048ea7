package dataaccess

import app.contract3.ContractContainer
import app.contract3.DalmeZoState
import app.meter.MeterReading
import app.settings.UserPreferencesContract
import app.userdata.UserDataRepository

/**
 * The contract chosen in the app (the user preferences' selected contract), looked up in the
 * user's data: its welcome-monitor state while it is being switched, and the contract itself.
 */
class SelectedContractSource(
    private val userPreferences: UserPreferencesContract,
    private val userDataRepository: UserDataRepository
) : ContractSource {

    /**
     * Nothing asks a contract source for an invoice: invoices have their own repository.
     */
    override fun fetchInvoice(invoiceId: String): MeterReading =
        throw UnsupportedOperationException("Invoices are not read through the contract source")

    override val contractDetails: DalmeZoState?
        get() = userPreferences.selectedContract?.let { contractNumber ->
            userDataRepository.getUserDataBlocking().dalmeZoStatuses.find { it.contractNumber == contractNumber }
        }

    /**
     * Throws while no contract is selected.
     */
    override fun getContractId(): String =
        userPreferences.selectedContract ?: throw IllegalStateException("No contract selected")

    /**
     * Throws while the selected contract is not among the user's contracts.
     */
    override val customer: ContractContainer
        get() = userDataRepository.getUserDataBlocking().contracts.first { it.contractNumber == getContractId() }
}
