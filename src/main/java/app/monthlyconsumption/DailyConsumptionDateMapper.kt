/*
 * Stateless function object that maps a daily consumption to its date.
 */
package app.monthlyconsumption

import app.consumption3.DailyConsumption
import java.time.LocalDate

object DailyConsumptionDateMapper : Function1<DailyConsumption, LocalDate> {
    override fun invoke(dailyConsumption: DailyConsumption) = dailyConsumption.date
}
