package app.text

import app.auth2.Scope

/**
 * Joins the keys of the given items, separated by spaces.
 */
object ConditionTextFormatter {
    /**
     * An empty list gives an empty string. Keys "a" and "b" give "a b".
     */
    @JvmStatic
    fun joinItems(items: List<Scope>): String = items.joinToString(" ") { it.getScopeKey() }
}
