/*
 * Event with an optional title that defaults to null when omitted.
 */
package app.meterreading3

data class ShowProgressDialogEvent(
    val title: String? = null
) : Event()
