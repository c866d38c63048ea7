package contract

/**
 * The host of the contract-added confirmation (its activity or a parent fragment).
 */
interface ContractAddedParent {
    fun onConfirm()
}
