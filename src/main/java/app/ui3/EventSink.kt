/*
 * A receiver for UI events, each one passed to handleEvent.
 */
package app.ui3

import uievents.UiEvent

interface EventSink {
    fun handleEvent(event: UiEvent)
}
