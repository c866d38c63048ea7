/*
 * Sets isLoading to the given flag while recordsChangedListener is detached, so that listener does
 * not fire for this change; the listener is added back afterwards, even if it was not registered
 * before.
 */
package app.meterreadings.counterrecords

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel

class ReminderSwitchStateHandler(val viewModel: CounterRecordsFragmentViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val isEnabled = p1
        viewModel.isLoading.removeOnPropertyChangedCallback(viewModel.recordsChangedListener)
        viewModel.isLoading.set(isEnabled)
        viewModel.isLoading.addOnPropertyChangedCallback(viewModel.recordsChangedListener)
    }
}
