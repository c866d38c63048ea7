/*
 * Single-method callback reporting which counter action the user selected.
 */
package countertype

import app.callbacks.action.CounterAction

fun interface CounterSelectionListener {

    fun onCounterSelected(counterAction: CounterAction)
}
