package app.meter

/**
 * Whether a meter has one counter or two (high and low tariff).
 */
enum class CounterType {
    SINGLE_COUNTER,
    DOUBLE_COUNTER
}
