package gasbonusresult

/**
 * Screen events of the gas bonus result (WelvaVioResultFragment).
 */
abstract class WelvaVioResultEvent
