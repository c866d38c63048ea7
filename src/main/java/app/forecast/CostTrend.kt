package app.forecast

/**
 * How the forecast total compares with the agreed installments over the billing period. Written
 * to parcels by name.
 */
enum class CostTrend {
    AHEAD_OF_SCHEDULE,
    ON_SCHEDULE,
    BEHIND_SCHEDULE;

    companion object {
        /**
         * The cost trend kept as a number (1 increasing, 2 constant, 3 decreasing; see
         * PrognosisCalculator.classifyConsumptionTrend).
         */
        @JvmStatic
        fun fromTrend(trend: Int): CostTrend = when (trend) {
            1 -> AHEAD_OF_SCHEDULE
            2 -> ON_SCHEDULE
            3 -> BEHIND_SCHEDULE
            else -> throw IllegalArgumentException("No cost trend for value $trend")
        }
    }
}
