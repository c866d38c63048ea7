/*
 * Debounced click handler that asks the counter-decimals fragment to refresh its switches and does
 * nothing else.
 */
package app.injection.counterdecimals

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment

class ConfirmClickListener(private val fragment: CounterDecimalsFragment) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        fragment.refreshSwitches()
    }
}
