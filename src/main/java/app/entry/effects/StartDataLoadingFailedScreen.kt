/*
 * Screen effect with an optional message that defaults to null when it is omitted.
 */
package app.entry.effects

data class StartDataLoadingFailedScreen(val message: String? = null) : ScreenEffect()
