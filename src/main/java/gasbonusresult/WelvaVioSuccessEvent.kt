package gasbonusresult

/**
 * Screen events of the gas bonus success screen (WelvaVioSuccessFragment).
 */
abstract class WelvaVioSuccessEvent

/**
 * The success screen is dismissed.
 */
object WelvaVioSuccessFinished : WelvaVioSuccessEvent()
