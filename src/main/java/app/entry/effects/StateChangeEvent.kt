/*
 * Screen effect pairing a StateChange with a StateChangeCallback; equality compares both fields.
 */
package app.entry.effects

import navigation.StateChange
import navigation.StateChangeCallback

data class StateChangeEvent(
    val stateChange: StateChange,
    val completionCallback: StateChangeCallback
) : ScreenEffect()
