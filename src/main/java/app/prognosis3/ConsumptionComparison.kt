package app.prognosis3

/**
 * Defines a consumptions relation of one to another
 *
 */
enum class ConsumptionComparison {
    /**
     * The LITTLE_ variants mark a small gap; EXACTLY_AS means no gap.
     */
    MORE_THAN,
    LITTLE_MORE_THAN,
    LESS_THAN,
    LITTLE_LESS_THAN,
    EXACTLY_AS
}
