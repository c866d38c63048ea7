/*
 * Bundles a user's customer record with contract lists, contract states and email data. It also
 * resolves a contract number to one dated contract, preferring states that report a problem over
 * plain contracts.
 */
package customer.model

import app.contract3.ContractContainer
import app.contract3.DatedContract
import app.contract3.MonitorStatus
import app.contract3.UnsupportedContract
import app.contract3.DalmeZoState

data class UserData(
    val customerValue: Customer? = null,
    val contracts: List<ContractContainer> = emptyList(),
    val unsupportedContracts: List<UnsupportedContract> = emptyList(),
    val dalmeZoStatuses: List<DalmeZoState> = emptyList(),
    val activeContractCorrespondenceEmailAddresses: List<String> = emptyList(),
    val paperCommunicationContracts: List<String> = emptyList(),
    val dscUrl: String? = null
) {
    /**
     * Searches in three passes and returns the first hit. First comes a state with this number
     * whose status is not STATUS_OK, then a contract container with this number, then any state
     * with this number; it returns null if nothing matches. Example: number X with both a
     * container and an OK state gives the container, but with a non-OK state gives the state.
     */
    fun findContractByNumber(contractNumber: String): DatedContract? {
        return dalmeZoStatuses.find {
            it.contractNumber == contractNumber && it.status != MonitorStatus.STATUS_OK
        } ?: contracts.find(fun(ContractContainer: ContractContainer): Boolean =
            ContractContainer.contractNumber == contractNumber) ?: dalmeZoStatuses.find(
            fun(dalmeZoState: DalmeZoState): Boolean =
                dalmeZoState.contractNumber == contractNumber
        )
    }
}
