/*
 * Projects a ForecastResult to its monthlyConsumptions for getMonthlyConsumptions.
 */
package zalreria

import app.prognosis3.ForecastResult

internal object MonthlyConsumptionSelector : (ForecastResult) -> Any? {
    override fun invoke(p1: ForecastResult): Any? {
        return p1.monthlyConsumptions
    }
}
