package app.meter

/**
 * Internal, so this enum is visible only inside its own module.
 */
internal enum class CounterType {
    SINGLE_COUNTER,
    DOUBLE_COUNTER
}
