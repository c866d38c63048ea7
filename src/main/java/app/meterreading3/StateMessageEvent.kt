/*
 * Event pairing a UI component type with a message string.
 */
package app.meterreading3

data class StateMessageEvent(
    val type: UIComponentType,
    val message: String
) : Event()
