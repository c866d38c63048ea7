/*
 * Relays contact screen actions to the dial helper, the paper-based setting and the settings
 * screen.
 */
package faq

import appsupport.DialHelper
import helpcontact.ContactFormRepository
import helpcontact.FaqContactCallbacks
import helpcontact.FaqContactView

class FaqContactActionHandler(

    private val view: FaqContactView,
    private val settings: ContactFormRepository,
    private val consumerState: DialHelper

) : FaqContactCallbacks {

    override fun onDialFailed() {
        // Calls dial and tells the view about a failure only when the result is DialFailure.
        if (consumerState.dial() is DialHelper.DialResult.DialFailure) {
            view.onDialFailed()
        }
    }

    override fun onPaperbasedToggle() {
        // The old value is read before toggling, so the view gets the value from before the
        // change. The second argument is always true.
        val oldValue = settings.isPaperbased
        settings.togglePaperbased()
        view.updatePaperbased(oldValue, true)
    }

    override fun onOpenSettings() {
        view.openSettings()
    }

}
