/*
 * Single-method callback that receives StateMessageEvent values through onStateMessage.
 */
package app.meterreading3

interface StateMessageHandler {
    fun onStateMessage(event: StateMessageEvent)
}
