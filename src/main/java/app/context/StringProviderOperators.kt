package app.context

import androidx.annotation.StringRes

/**
 * `stringResolver[id]` reads the string with that id.
 */
operator fun StringProvider.get(@StringRes stringResId: Int): String = getString(stringResId)

/**
 * `stringResolver[id, args]` formats the string with that id.
 */
operator fun StringProvider.get(@StringRes stringResId: Int, vararg formatArgs: Any): String =
    getFormattedString(stringResId, *formatArgs)
