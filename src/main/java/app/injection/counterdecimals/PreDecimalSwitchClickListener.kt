/*
 * On a debounced click, puts the fragment into decimal-count editing. The decimal switch becomes
 * active and the pre-decimal one inactive, only the decimal edit field stays visible, and the
 * fragment redraws its digits from both fields' current values.
 */
package app.injection.counterdecimals

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment

class PreDecimalSwitchClickListener(private val fragment: CounterDecimalsFragment) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        // toggle visibility of decimals edit text
        fragment.preDecimalSwitch.isActivated = false
        fragment.decimalSwitch.isActivated = true
        fragment.preDecimalCountEdit.visibility = View.GONE
        fragment.decimalCountEdit.visibility = View.VISIBLE

        // refresh decimal field
        val data = fragment.preDecimalCountEdit.data
        // Passing false as preDecimalChanged matches the flag the presenter uses for a
        // decimal-count change.
        fragment.showDecimals(data, fragment.decimalCountEdit.data, false)
    }
}
