/*
 * Event carrying a list of strings and a count set separately.
 */
package app.meterreading3

class ItemsEvent(
    val items: List<String>,
    val count: Int
) : Event()
