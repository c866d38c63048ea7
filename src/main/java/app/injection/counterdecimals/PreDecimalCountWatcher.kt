/*
 * Text watcher for the pre-decimal-count field that mirrors DecimalCountWatcher. After each edit
 * it passes the field's current value to onPreDecimalCountChanged, and it ignores the other two
 * callbacks.
 */
package app.injection.counterdecimals

import android.text.Editable
import android.text.TextWatcher
import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment

class PreDecimalCountWatcher(private val fragment: CounterDecimalsFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // The ?. call skips the update while the fragment has no presenter; the value comes from
        // the field's data, not from s.
        fragment.presenter?.onPreDecimalCountChanged(fragment.preDecimalCountEdit.data)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // nothing to do here
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // nothing to do here
    }
}
