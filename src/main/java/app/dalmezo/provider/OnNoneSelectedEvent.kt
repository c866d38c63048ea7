/*
 * Singleton request key, posted just before a matched provider's selection event.
 */
package app.dalmezo.provider

object OnNoneSelectedEvent : RequestKey()
