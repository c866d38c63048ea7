/*
 * Turns events from the installment overview into navigation. A request to change an installment
 * opens the lock screen with the event's arguments and request code. A paused notice is built as
 * an InstallmentChangePausedFragment and shown on the parent fragment manager.
 */
package de.zalnolor.incontrol.application.brinenia

import app.ui.installment.InstallmentChangePausedScreen
import de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedFragment
import app.databinding.BrineNiaBinding
import brinenia.BrineNiaArguments
import brinenia.BrineNiaEvent
import brinenia.OpenInstallmentChangeScreen
import brinenia.ShowInstallmentChangePausedScreen
import javax.inject.Inject
import lockscreen.LockScreenNavigator

class BrineNiaFragment : Hilt_BrineNiaFragment<BrineNiaArguments, BrineNiaBinding, BrineNiaEvent, BrineNiaViewModel>() {

    /**
     * Hilt fills this by field injection, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var actions: LockScreenNavigator

    override fun onEvent(event: BrineNiaEvent) {
        when (event) {
            is OpenInstallmentChangeScreen -> {
                actions.navigateToLockScreenFragment(this, event.arguments, event.requestCode)
            }
            is ShowInstallmentChangePausedScreen -> {
                (InstallmentChangePausedScreen(event.arguments).buildFragment() as InstallmentChangePausedFragment)
                    .show(parentFragmentManager, null)
            }
        }
    }
}
