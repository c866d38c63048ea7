package app.evdeno

/**
 * Screen events of the MaLo-ID input of a clearing case (GarreNiaClearingCaseFragment).
 */
sealed class ClearingCaseState

/**
 * Posted before every submit result is handled: the keyboard goes away.
 */
object ClearingCaseSubmitState : ClearingCaseState()
