/*
 * Computes a value on first read and caches it using double-checked locking, with cachedValue
 * holding a sentinel until initialized.
 */
package app.core.result

import app.core.internal.Markers
import java.io.Serializable

private val UNINITIALIZED_VALUE = Markers.UNINITIALIZED_VALUE

public class SynchronizedLazy<T>(initializer: () -> T) : ValueHolder<T>, Serializable {
    var initializer: (() -> T)? = initializer
    @Volatile var cachedValue: Any? = UNINITIALIZED_VALUE
    val lock = this

    override val value: T
        get() {
            val _v1 = cachedValue
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Re-read under the lock because another thread may have finished initializing
                // meanwhile, so a completed initialization is never repeated.
                val _v2 = cachedValue
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    // Dropping the initializer frees whatever it captured.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (cachedValue !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
}
