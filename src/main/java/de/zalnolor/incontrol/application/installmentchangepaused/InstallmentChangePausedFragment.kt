package de.zalnolor.incontrol.application.installmentchangepaused

import app.ui.installment.InstallmentChangePausedDefault
import app.ui.installment.InstallmentChangePausedEvent

/**
 * Closes the sheet on its only event, the default event.
 */
class InstallmentChangePausedFragment : Hilt_InstallmentChangePausedFragment() {
    override fun onEvent(event: InstallmentChangePausedEvent) {
        when (event) {
            is InstallmentChangePausedDefault -> dismiss()
        }
    }
}
