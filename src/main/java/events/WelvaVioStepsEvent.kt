package events

/**
 * Screen events of the gas bonus steps (WelvaVioStepsFragment).
 */
abstract class WelvaVioStepsEvent

/**
 * The steps' events name their base by this shorter name.
 */
typealias Event = WelvaVioStepsEvent

/**
 * The steps are done: the host closes them.
 */
object FinishSteps : WelvaVioStepsEvent()

/**
 * The host of the gas bonus steps.
 */
interface WelvaVioStepsParent {
    fun onStepsFinished()
}
