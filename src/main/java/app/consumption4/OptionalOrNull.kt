package app.consumption4

import java.util.Optional

/**
 * The value, or null for an empty Optional.
 */
fun <T> Optional<T>.orNull(): T? = orElse(null)
