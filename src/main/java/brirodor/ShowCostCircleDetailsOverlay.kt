/*
 * Overlay state holding three integer amounts, a forecast certainty, a cost evaluation, and the
 * billing cycle's start and end as strings.
 */
package brirodor

import app.prognosis3.ForecastCertainty
import billing.CostEvaluation

data class ShowCostCircleDetailsOverlay(
    val due: Int,
    val payed: Int,
    val balance: Int,
    val certainty: ForecastCertainty,
    val costEvaluation: CostEvaluation,
    val billingCycleStart: String,
    val billingCycleEnd: String,
) : DashboardOverlay()
