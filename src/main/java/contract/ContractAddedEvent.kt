package contract

/**
 * Screen events of the contract-added confirmation.
 */
sealed class ContractAddedEvent

/**
 * The confirm button of the contract-added confirmation.
 */
object ContractAddedConfirmEvent : ContractAddedEvent()
