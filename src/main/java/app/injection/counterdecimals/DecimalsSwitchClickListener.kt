/*
 * Debounced click handler that has the fragment's presenter store the current counts through
 * confirm. It does nothing while the fragment has no presenter.
 */
package app.injection.counterdecimals

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment

class DecimalsSwitchClickListener(private val fragment: CounterDecimalsFragment) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        // Save confirmed settings
        fragment.presenter?.confirm()
    }
}
