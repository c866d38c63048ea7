/*
 * handleEvent receives generic Events, and onEvent receives screen-specific SE events.
 */
package app.meterreading3

interface UiEventHandler<in SE> {
    fun handleEvent(e: Event)
    fun onEvent(event: SE)
}
