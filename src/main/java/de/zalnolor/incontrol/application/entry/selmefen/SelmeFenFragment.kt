package de.zalnolor.incontrol.application.entry.selmefen

import app.selmefen.SelmeFenEmptyScreen
import app.selmefen.SelmeFenEvent

/**
 * A fragment shown while sending e-mails is blocked. It dismisses itself on its event.
 */
class SelmeFenFragment : Hilt_SelmeFenFragment() {

    /**
     * The when is exhaustive over the event type, so adding an event subtype stops this from
     * compiling.
     */
    override fun handleEvent(event: SelmeFenEvent) = when (event) {
        is SelmeFenEmptyScreen -> dismiss()
    }
}
