package ralnetec

/**
 * Screen events of the gas bonus info (RalneTecFragment): whether the contract meets the
 * campaign's conditions.
 */
sealed class RalneTecEvent

/**
 * The name the two condition states give their base.
 */
typealias ContractConditionsState = RalneTecEvent
