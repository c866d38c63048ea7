/*
 * Screen effect value holding the top fragment tag; instances with equal tags compare equal.
 */
package app.entry.effects

data class HandleBackPress(val topFragmentTag: String) : ScreenEffect()
