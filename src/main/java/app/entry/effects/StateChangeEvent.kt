package app.entry.effects

import rf.CompletionHandler
import rf.StateChange

/**
 * Pairs a state change with its completion callback. Equality includes the callback as well.
 */
internal data class StateChangeEvent(
    val stateChange: StateChange,
    val completionCallback: CompletionHandler.StateChangeCallback
) : ScreenEffect()
