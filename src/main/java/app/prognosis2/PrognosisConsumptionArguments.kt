/*
 * Parcelable screen arguments for the prognosis consumption screen. They hold the contract type,
 * the three most recent meter-reading dates, the previous and current total and monthly energy
 * figures, and the monthly consumption trend. Dates are written through LocalDateParceler and
 * Energy values through MeasurementParceler, both taken from ParcelHelpers, which is imported as
 * CompatUtils.
 */
package app.prognosis2

import parceling.ParcelHelpers as CompatUtils
import app.meterreading3.ScreenArguments
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import consumption.ConsumptionTrend
import contracts.ContractTypeValue
import unit.Energy

@Parcelize
data class PrognosisConsumptionArguments(
        val contractType: ContractTypeValue,
        @TypeParceler<LocalDate, CompatUtils.LocalDateParceler> val thirdLatestMeterReadingDate: LocalDate,
        @TypeParceler<LocalDate, CompatUtils.LocalDateParceler> val secondLatestMeterReadingDate: LocalDate,
        @TypeParceler<LocalDate, CompatUtils.LocalDateParceler> val latestMeterReadingDate: LocalDate,
        @TypeParceler<Energy, CompatUtils.MeasurementParceler> val previousTotalConsumption: Energy,
        @TypeParceler<Energy, CompatUtils.MeasurementParceler> val previousMonthlyConsumption: Energy,
        @TypeParceler<Energy, CompatUtils.MeasurementParceler> val currentTotalConsumption: Energy,
        @TypeParceler<Energy, CompatUtils.MeasurementParceler> val currentMonthlyConsumption: Energy,
        val monthlyConsumptionChange: ConsumptionTrend
) : ScreenArguments
