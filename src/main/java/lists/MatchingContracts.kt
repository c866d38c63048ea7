package lists

import app.contract3.ContractContainer
import app.contract3.DalmeZoState
import app.contract3.DatedContract
import app.contract3.MonitorStatus

/**
 * One contract per contract number of these contracts and the welcome monitor entries, each
 * resolved as UserData.findContractByNumber does: an entry still in a monitor process first, then
 * the contract, then any monitor entry.
 */
fun List<ContractContainer>.matchingContracts(contractsWithStatuses: List<DalmeZoState>): List<DatedContract> =
    (contractsWithStatuses.map { it.contractNumber } + map { it.contractNumber })
        .distinct()
        .mapNotNull { contractNumber ->
            contractsWithStatuses.find { it.contractNumber == contractNumber && it.status != MonitorStatus.STATUS_OK }
                ?: find { it.contractNumber == contractNumber }
                ?: contractsWithStatuses.find { it.contractNumber == contractNumber }
        }
