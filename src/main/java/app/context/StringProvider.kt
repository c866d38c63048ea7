/*
 * Abstracts lookup of plain and formatted strings by resource id.
 */
package app.context

import androidx.annotation.StringRes

interface StringProvider {
    fun getString(@StringRes stringResId: Int): String

    fun getFormattedString(@StringRes stringResId: Int, vararg formatArgs: Any): String
}
