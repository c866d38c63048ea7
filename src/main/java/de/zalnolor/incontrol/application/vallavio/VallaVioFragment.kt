package de.zalnolor.incontrol.application.vallavio

import app.databinding.VallaVioFragmentBinding
import vallavio.VallaVioEvent
import vallavio.VallaVioFragmentArguments

/**
 * The base class Hilt_VallaVioFragment supplies the setup; this class only overrides
 * onEvent.
 */
class VallaVioFragment : Hilt_VallaVioFragment<VallaVioFragmentArguments, VallaVioFragmentBinding, VallaVioEvent, VallaVioViewModel>() {
    override fun onEvent(event: VallaVioEvent) {
        // Events are not handled on this screen
    }
}
