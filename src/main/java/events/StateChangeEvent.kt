package events

import state.CompletionHandler
import state.StateChange

/**
 * Equality includes the callback, so events with different callbacks differ.
 */
data class StateChangeEvent(
  val stateChange: StateChange,
  val completionCallback: CompletionHandler.StateChangeCallback,
) : Event()
