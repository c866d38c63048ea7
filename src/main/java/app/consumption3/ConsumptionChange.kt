package app.consumption3

import unit.Percentage

/**
 * [trend] is kept as an int kind: INCREASING, CONSTANT or DECREASING (see the companion).
 */
data class ConsumptionChange(
    val percents: Percentage,
    val trend: Int
) {
    /**
     * Runs on every construction, including copy(); a contradicting pair throws
     * IllegalArgumentException.
     */
    init {
        // The trend must not contradict the sign of the change
        require(!(percents.isPositive && trend == DECREASING))
        require(!(percents.value < 0 && trend == INCREASING))
    }

    companion object {
        const val INCREASING = 1
        const val CONSTANT = 2
        const val DECREASING = 3

        @JvmStatic
        fun trendName(trend: Int): String = when (trend) {
            INCREASING -> "INCREASING"
            CONSTANT -> "CONSTANT"
            DECREASING -> "DECREASING"
            else -> "null"
        }
    }
}
