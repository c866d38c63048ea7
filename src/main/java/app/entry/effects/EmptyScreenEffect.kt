/*
 * Stateless singleton screen effect carrying no data; all references share one instance.
 */
package app.entry.effects

object EmptyScreenEffect : ScreenEffect()
