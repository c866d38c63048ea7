package de.zalnolor.incontrol.application.vallavio

import vallavio.VallaVioEvent

/**
 * The base class Hilt_VallaVioFragment supplies the setup; this class only overrides
 * onEvent.
 */
class VallaVioFragment : Hilt_VallaVioFragment() {
    override fun onEvent(event: VallaVioEvent) {
        // Events are not handled on this screen
    }
}
