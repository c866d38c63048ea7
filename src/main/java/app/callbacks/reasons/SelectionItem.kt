package app.callbacks.reasons

import android.content.Context
import entrydisplay.ContextualDisplayValue

/**
 * A reason as the radio group shows it: [reason] as its label, [explanation] as the button's
 * description, [index] its place in the list.
 */
data class SelectionItem(
    val reason: String,
    val index: Int,
    val explanation: String
) : SelectionOption, ContextualDisplayValue {

    override fun getEntryDisplayValue(context: Context): CharSequence = reason

    override fun getSummary(context: Context): String = explanation
}
