/*
 * Immutable screen effect holding a nullable title and a nullable message; equality compares both
 * fields.
 */
package app.entry.effects

data class CloseScreenAndShowDowntimeScreen(val title: String?, val message: String?) : ScreenEffect()
