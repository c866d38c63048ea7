/*
 * Extracts predictedCost for getPredictedCost. A null value throws NullPointerException, which
 * fails that Single.
 */
package zalreria

import app.prognosis3.ContractCostData
import app.prognosis3.ForecastResult

internal object PredictedCostSelector : (ForecastResult) -> ContractCostData {
    override fun invoke(p1: ForecastResult): ContractCostData {
        return p1.predictedCost!!
    }
}
