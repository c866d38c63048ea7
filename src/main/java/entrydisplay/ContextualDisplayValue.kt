/*
 * Adds a context-built plain-text summary to the entry display provider contract.
 */
package entrydisplay

import android.content.Context

interface ContextualDisplayValue : EntryDisplayValueProvider {
    fun getSummary(context: Context): String
}
