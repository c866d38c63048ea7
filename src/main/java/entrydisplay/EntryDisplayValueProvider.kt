/*
 * Declares one method that yields nullable display text from a Context.
 */
package entrydisplay

import android.content.Context

interface EntryDisplayValueProvider {
    fun getEntryDisplayValue(context: Context): CharSequence?
}
