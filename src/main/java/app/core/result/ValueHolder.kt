/*
 * Read-only holder of a single value, implemented by SynchronizedLazy.
 */
package app.core.result

public interface ValueHolder<T> {
    public val value: T
}
