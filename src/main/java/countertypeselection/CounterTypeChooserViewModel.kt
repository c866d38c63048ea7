package countertypeselection

import countertype.CounterType

/**
 * The host of the counter type chooser: told which type was chosen, null for auto detection.
 */
interface CounterTypeChooserViewModel {
    fun onCounterTypeSelected(type: CounterType?)
}
