/*
 * Wraps the inherited value creation and dispatch behind an on/off switch: while disabled, no
 * value is created and dispatch calls are dropped. Disabling dispatches null once, and re-enabling
 * re-dispatches the value held by contextProvider when that is a PresentValue.
 */
package togglevalue

import app.auth.SessionReader
import app.auth.SessionWriter
import billing.usage.PresentValue
import reminder.settings.ContractRemover

internal class ToggleLiveData<V>(
    sessionReader: SessionReader,
    sessionWriter: SessionWriter
) : ContractRemover<V>(sessionReader, sessionWriter) {
    /**
     * Starts enabled, so everything passes through until setEnabled(false) is called.
     */
    private var enabled = true

    override fun createValue(): V? {
        return if (enabled) {
            super.createValue()
        } else {
            null
        }
    }

    override fun dispatch(value: V?) {
        if (enabled) {
            super.dispatch(value)
        }
    }

    fun setEnabled(enabled: Boolean) {
        if (this.enabled == enabled) {
            return
        }

        if (enabled) {
            this.enabled = true

            // Re-dispatch the value held while disabled, if there is one
            val contextProvider = contextProvider
            if (contextProvider is PresentValue<*>) {
                super.dispatch(contextProvider.value as V)
            }
        } else {
            this.enabled = false
            super.dispatch(null)
        }
    }
}
