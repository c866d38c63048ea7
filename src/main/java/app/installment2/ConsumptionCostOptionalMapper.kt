/*
 * Wraps a forecast result in a present Optional for the forecast Single.
 */
package app.installment2

import app.prognosis3.ForecastResult
import java.util.Optional

object ConsumptionCostOptionalMapper : (ForecastResult) -> Optional<ForecastResult> {
    override fun invoke(result: ForecastResult): Optional<ForecastResult> {
        return Optional.of(result)
    }
}
