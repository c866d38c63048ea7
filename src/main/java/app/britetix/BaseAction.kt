/*
 * Wraps an action value with an execute step that reports whether it was handled; equality and
 * hashing rest only on the wrapped value.
 */
package app.britetix

import app.communication.OnlineCommunicationListener
import app.quatato.QuatatoUserResponseData

abstract class BaseAction<T : Any>(val action: T) {

    abstract fun execute(listener: OnlineCommunicationListener, data: QuatatoUserResponseData): Boolean

    /** Carries the action out; true when it was handled. */
    fun perform(listener: OnlineCommunicationListener, data: QuatatoUserResponseData): Boolean = execute(listener, data)

    /**
     * Final, so subclasses wrapping equal values still compare equal.
     */
    final override fun equals(other: Any?): Boolean {
        return other is BaseAction<*> && action == other.action
    }

    final override fun hashCode(): Int {
        return action.hashCode()
    }
}
