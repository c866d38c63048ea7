/*
 * Declares a single query for a view: the app's name as a string.
 */
package options

interface OptionsMenuView {
    fun getAppName(): String
}
