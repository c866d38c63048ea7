/*
 * A text watcher that keeps the edit text's counter value in step with the digits typed.
 */
package app.ui3

import android.text.Editable

import de.zalnolor.incontrol.commonui.views.MellaFenEditText
import app.ui2.SimpleTextWatcher

class MellaFenTextWatcher(private val counterText: MellaFenEditText) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        // Non-digits are dropped before parsing, so "a1b2" gives 12, while text with no digits or
        // a number too large for Int gives 0.
        counterText.counterValue = (s.toString().filter { it.isDigit() }).toIntOrNull() ?: 0
    }
}
