package priririx

/**
 * Screen events of the contract-connected screen.
 */
sealed class PririRixEvent
