/*
 * Builds the chart-ready consumption series for the current billing cycle from extrapolated and
 * interpolated consumption, tagged with the age of the last meter reading. Cycle dates and
 * collaborators come from the shared BillingCycleState, so both of its lateinit dates must be
 * assigned before invoke runs.
 */
package app.monthlyconsumption

import app.consumption3.ConsumptionHistory
import billing.usage.DatePeriod
import billing.usage.UserDataAndMeterReadings
import consumption.ConsumptionDataAge
import consumption.ConsumptionDataSeries
import app.consumption3.PeriodStatistics as ExtrapolatedConsumption
import java.time.Duration

class BillingCycleConsumptionCalculator(
	private val cycle: BillingCycleState,
	private val meterReadings: UserDataAndMeterReadings,
) : Function2<List<ExtrapolatedConsumption>, ConsumptionHistory, ConsumptionDataSeries> {
	override fun invoke(
		extrapolatedConsumption: List<ExtrapolatedConsumption>,
		interpolatedConsumption: ConsumptionHistory,
	): ConsumptionDataSeries {
		val meterReadingAgeDays =
			cycle.meterReadingsRepository.daysSinceLastMeterReading(meterReadings.meterReadings).get()
		// Earliest daily consumption date inside the billing cycle, else the cycle start
		val interpolationStartDate = interpolatedConsumption.dailyConsumptions
			.asSequence()
			.map(DailyConsumptionDateMapper)
			.filter(StartDateFilter(cycle))
			.minOrNull() ?: cycle.billingCycleStartDate
		// The chart covers only the interpolation start through the cycle end. For example, with a
		// cycle starting 1 March and daily dates 25 Feb, 3 Mar and 5 Mar, the period starts 3 Mar;
		// with no date on or after 1 Mar it starts 1 Mar.
		val chartData = cycle.consumptionAllocator.buildChartData(
			extrapolatedConsumption,
			interpolatedConsumption.monthlyConsumptions,
			interpolatedConsumption.dailyConsumptions,
			DatePeriod(interpolationStartDate, cycle.billingCycleEndDate),
		)

		// The comparison is inclusive: an age equal to MAX_AGE still counts as
		// recent.
		val meterReadingAge = Duration.ofDays(meterReadingAgeDays.toLong())
		return ConsumptionDataSeries(
			ConsumptionDataAge(
				meterReadingAge,
				meterReadingAge <= ConsumptionDataAge.MAX_AGE,
			),
			chartData,
			interpolationStartDate,
			cycle.billingCycleEndDate,
		)
	}
}
