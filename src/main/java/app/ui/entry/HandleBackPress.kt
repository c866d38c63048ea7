/*
 * Navigation event carrying the tag of the top fragment as a string.
 */
package app.ui.entry

data class HandleBackPress(val topFragmentTag: String) : NavigationEvent()
