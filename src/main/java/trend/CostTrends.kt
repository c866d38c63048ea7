package trend

/**
 * Names of the cost trend kinds kept as ints: 1 INCREASING, 2 CONSTANT, 3 DECREASING (the
 * classes of PrognosisCalculator.classifyConsumptionTrend).
 */
object CostTrends {

    /**
     * The kind's name for messages; a number without a name gives "null".
     */
    @JvmStatic
    fun trendToString(trend: Int): String = when (trend) {
        1 -> "INCREASING"
        2 -> "CONSTANT"
        3 -> "DECREASING"
        else -> "null"
    }

    /**
     * The kind's name for parcels; a number without a name throws.
     */
    @JvmStatic
    fun trendName(trend: Int): String = when (trend) {
        1 -> "INCREASING"
        2 -> "CONSTANT"
        3 -> "DECREASING"
        else -> throw IllegalArgumentException("No trend for value $trend")
    }

    /**
     * Inverse of trendName; null or an unknown name throws.
     */
    @JvmStatic
    fun trendFromName(name: String?): Int = when (name) {
        "INCREASING" -> 1
        "CONSTANT" -> 2
        "DECREASING" -> 3
        null -> throw NullPointerException("Name is null")
        else -> throw IllegalArgumentException("No trend named $name")
    }
}
