/*
 * Bundles possibly-null monthly consumption entries with their data age, interpolation start date
 * and billing cycle end date.
 */
package consumption

import app.consumption3.DetailedMonthlyConsumption
import java.time.LocalDate

data class ConsumptionDataSeries(
        val dataAge: ConsumptionDataAge,
        val monthlyConsumptionDtos: List<DetailedMonthlyConsumption?>,
        val interpolationStartDate: LocalDate,
        val billingCycleEndDate: LocalDate)
