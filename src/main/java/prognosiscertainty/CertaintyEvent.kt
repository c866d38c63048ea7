package prognosiscertainty

/**
 * Events of the certainty step for its fragment.
 */
sealed class CertaintyEvent

/**
 * The info button was tapped: the certainty info sheet opens.
 */
object CertaintyInfoRequested : CertaintyEvent()
