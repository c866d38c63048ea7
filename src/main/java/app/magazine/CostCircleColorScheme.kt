package app.magazine

import app.ui.common.StatusLevel
import billing.CostEvaluation

/**
 * The cost circle's colours for a cost evaluation.
 */
object CostCircleColorScheme {
    fun toCostCircleColorScheme(costEvaluation: CostEvaluation): StatusLevel = StatusLevel.fromCostEvaluation(costEvaluation)
}
