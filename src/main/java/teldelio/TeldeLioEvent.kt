package teldelio

/**
 * Screen events of the verification code screen.
 */
sealed class TeldeLioEvent
