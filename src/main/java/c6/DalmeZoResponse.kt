package c6

import app.contract3.ContractType

/**
 * A contract's welcome monitor status, as the older user-data model (UserDataImpl) lists it: its
 * contract type and whether it is a gas contract.
 */
interface DalmeZoResponse {
    val contractType: ContractType

    fun isGasContract(): Boolean
}
