/*
 * Screen effect value holding a nullable title and a nullable message, compared by both.
 */
package app.entry.effects

data class StartUnsupportedContractScreen(val title: String?, val message: String?) : ScreenEffect()
