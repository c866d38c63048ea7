package app.lifecycle

/**
 * Events of the certainty info sheet for its fragment.
 */
sealed class CertaintyInfoEvent

/**
 * The sheet's close button was tapped.
 */
object CertaintyInfoDismissed : CertaintyInfoEvent()
