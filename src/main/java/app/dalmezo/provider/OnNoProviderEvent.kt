/*
 * Singleton request key, posted when the provider list is shown without auto-selection.
 */
package app.dalmezo.provider

object OnNoProviderEvent : RequestKey()
