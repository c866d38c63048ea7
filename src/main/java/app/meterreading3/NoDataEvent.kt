/*
 * Stateless singleton event, so every use shares one instance.
 */
package app.meterreading3

object NoDataEvent : Event()
