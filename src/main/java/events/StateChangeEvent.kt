/*
 * Event pairing a StateChange with its callback; equality compares both fields.
 */
package events

import navigation.StateChange
import navigation.StateChangeCallback

data class StateChangeEvent(
  val stateChange: StateChange,
  val completionCallback: StateChangeCallback,
) : Event()
