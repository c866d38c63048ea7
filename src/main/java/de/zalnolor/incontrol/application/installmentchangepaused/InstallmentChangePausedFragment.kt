/*
 * Presents the installment-change-paused notice, which the overview shows as a fragment, and
 * closes it with dismiss() when an InstallmentChangePausedDefault event arrives.
 */
package de.zalnolor.incontrol.application.installmentchangepaused

import app.databinding.InstallmentChangePausedBinding
import app.ui.installment.InstallmentChangePausedArguments
import app.ui.installment.InstallmentChangePausedDefault
import app.ui.installment.InstallmentChangePausedEvent

class InstallmentChangePausedFragment : Hilt_InstallmentChangePausedFragment<InstallmentChangePausedArguments, InstallmentChangePausedBinding, InstallmentChangePausedEvent, InstallmentChangePausedViewModel>() {
    /**
     * The when has one branch and no else, so any other event reaching here does nothing.
     */
    override fun onEvent(event: InstallmentChangePausedEvent) {
        when (event) {
            is InstallmentChangePausedDefault -> dismiss()
        }
    }
}
