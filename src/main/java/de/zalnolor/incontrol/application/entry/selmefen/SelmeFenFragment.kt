package de.zalnolor.incontrol.application.entry.selmefen

import androidx.databinding.ViewDataBinding
import app.selmefen.SelmeFenArguments
import app.selmefen.SelmeFenEmptyScreen
import app.selmefen.SelmeFenEvent

/**
 * A fragment shown while sending e-mails is blocked. It dismisses itself on its event.
 */
class SelmeFenFragment : Hilt_SelmeFenFragment<SelmeFenArguments, ViewDataBinding, SelmeFenEvent, SelmeFenViewModel>() {

    /**
     * The when is exhaustive over the event type, so adding an event subtype stops this from
     * compiling.
     */
    override fun onEvent(event: SelmeFenEvent) = when (event) {
        is SelmeFenEmptyScreen -> dismiss()
    }
}
