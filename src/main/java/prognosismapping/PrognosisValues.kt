package prognosismapping

import app.consumption3.ConsumptionChange
import consumption.TrendDirection

/**
 * Maps the prognosis' int kinds to the values the prognosis screens take.
 */
object PrognosisValues {
    /**
     * The direction of a consumption change kind (ConsumptionChange.INCREASING, CONSTANT,
     * DECREASING).
     */
    fun fromDomain(trend: Int): TrendDirection = when (trend) {
        ConsumptionChange.INCREASING -> TrendDirection.Increasing
        ConsumptionChange.DECREASING -> TrendDirection.Decreasing
        else -> TrendDirection.Constant
    }
}
