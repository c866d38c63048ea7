/*
 * Pairs a message title with its text, compared by value.
 */
package meterreading

data class InfoMessage(val title: String, val text: String)
