package app.ui.entry

import rf.q_2
import rf.r_2

/**
 * Delivers stateChange and completionCallback together in one navigation event.
 */
data class StateChangeEvent(val stateChange: q_2, val completionCallback: r_2.a_2) : NavigationEvent()
