/*
 * Maps each cost evaluation to a status level: good to success, warning to warning, and bad to
 * error.
 */
package app.ui.common

import billing.CostEvaluation

enum class StatusLevel {
    SUCCESS, WARNING, ERROR;

    companion object {
        fun fromCostEvaluation(costEvaluation: CostEvaluation) = when (costEvaluation) {
            CostEvaluation.GOOD    -> SUCCESS
            CostEvaluation.WARNING -> WARNING
            CostEvaluation.BAD     -> ERROR
        }
    }
}
