package app.consumption3

import unit.Percentage

data class ConsumptionChange(
    val percents: Percentage,
    val trend: Trend
) {
    /**
     * Runs on every construction, including copy(); a contradicting pair throws
     * IllegalArgumentException.
     */
    init {
        // The trend must not contradict the sign of the change
        require(!(percents.isPositive() && trend == Trend.DECREASING))
        require(!(percents.value < 0 && trend == Trend.INCREASING))
    }
}
