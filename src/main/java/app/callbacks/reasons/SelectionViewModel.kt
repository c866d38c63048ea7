package app.callbacks.reasons

import androidx.databinding.BaseObservable

/**
 * A single choice out of [items], bound to a radio group whose buttons take the option's index as
 * view id. Confirming is possible once an option is selected.
 */
abstract class SelectionViewModel : BaseObservable() {

    /** The options, in the order the radio group shows them; a new list clears the selection. */
    var items: List<SelectionOption> = emptyList()
        set(value) {
            field = value
            selectedId = NO_SELECTION
            notifyChange()
        }

    val options: List<SelectionOption>
        get() = items

    /** The index of the selected option, or [NO_SELECTION]. */
    var selectedId: Int = NO_SELECTION
        private set

    val isConfirmEnabled: Boolean
        get() = selectedId in items.indices

    fun onSelected(id: Int) {
        if (id == selectedId) return
        selectedId = id
        notifyChange()
    }

    abstract fun onConfirm()

    abstract fun onCancel()

    companion object {
        /** The radio group's id for "nothing checked". */
        const val NO_SELECTION = -1
    }
}
