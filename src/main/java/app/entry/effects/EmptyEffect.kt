/*
 * Stateless singleton screen effect with no fields; every use refers to the same object.
 */
package app.entry.effects

object EmptyEffect : ScreenEffect()
