/*
 * Minimal contract for a holder whose value can be replaced.
 */
package state

interface ValueHolder<T> {
    fun setValue(value: T)
}
