/*
 * Result holds no state itself: Failure wraps a Throwable and compares by it, and exceptionOrNull
 * unwraps a Failure, returning null for any other value.
 */
package app.core.result

import java.io.Serializable

public class Result<out T> : Serializable {
    public class Failure(
        @JvmField
        val exception: Throwable,
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    public companion object {
        @JvmStatic
        public fun exceptionOrNull(value: Any?): Throwable? {
            return when (value) {
                is Failure -> value.exception
                else -> null
            }
        }
    }
}
