/*
 * Navigation event holding a StateChange together with its completion callback.
 */
package app.ui.entry

import navigation.StateChange
import navigation.StateChangeCallback

data class StateChangeEvent(val stateChange: StateChange, val completionCallback: StateChangeCallback) : NavigationEvent()
