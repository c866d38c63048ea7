/*
 * Builds a list of per-month consumption records from period statistics and daily readings, then
 * adds a comparison with the year before. addMonthlyConsumption either creates the record for a
 * month or adds to that record's running estimate. updateInterpolation then overwrites figures on
 * the record found by its start date and compares them with the same date range one year earlier.
 * Both methods read monthlyConsumptionDtos, so it must be assigned before either one is called.
 */
package app.consumption4

import app.consumption3.DailyConsumption
import app.consumption3.PeriodStatistics
import mathutils.percentChange
import java.time.LocalDate
import java.time.YearMonth

class ConsumptionSummary {

    /**
     * Accessing this before assignment throws UninitializedPropertyAccessException; if a month
     * appears twice, only its first entry is ever found or updated.
     */
    lateinit var monthlyConsumptionDtos: ArrayList<DetailedMonthlyConsumption>

    fun addMonthlyConsumption(periodStatistics: PeriodStatistics, inBetweenValueList: ArrayList<DailyConsumption>?) {
        val month = YearMonth.from(periodStatistics.date)

        var detailedMonthlyConsumption = monthlyConsumptionDtos.findMonth(month)
        if (detailedMonthlyConsumption != null) {
            if (inBetweenValueList != null) {
                // A null estimate counts as 0, so an estimate of 10.0 plus daily values 2.0 and
                // 3.0 gives 15.0; without daily values, the period sum is added instead.
                detailedMonthlyConsumption.estimatedConsumption = (detailedMonthlyConsumption.estimatedConsumption ?: 0.0).plus(inBetweenValueList.sumByDouble(DailyConsumption::value))
            } else {
                detailedMonthlyConsumption.estimatedConsumption = (detailedMonthlyConsumption.estimatedConsumption ?: 0.0) + periodStatistics.sum
            }
            // Unlike the estimate, the interpolation is replaced on every call, not summed.
            detailedMonthlyConsumption.interpolatedConsumption = periodStatistics.sum
            detailedMonthlyConsumption.interpolationPeriodStart = periodStatistics.startDate
            detailedMonthlyConsumption.interpolationPeriodEnd = periodStatistics.endDate
        } else {
            // A new record leaves the estimate and the period bounds null, so the next call for
            // the same month starts its estimate from 0.
            detailedMonthlyConsumption = DetailedMonthlyConsumption(month, YearMonth.from(periodStatistics.date).minusYears(1))
            detailedMonthlyConsumption.interpolatedConsumption = periodStatistics.sum
            detailedMonthlyConsumption.averageConsumption = periodStatistics.average
            monthlyConsumptionDtos.add(detailedMonthlyConsumption)
        }
    }

    fun updateInterpolation(inBetweenValueList: ArrayList<DailyConsumption>?, dailyConsumptions: ArrayList<DailyConsumption>, startDate: LocalDate, endDate: LocalDate) {
        // The record is chosen by the month of startDate alone; if there is none, nothing changes,
        // even though the range may reach into other months.
        val detailedMonthlyConsumption = monthlyConsumptionDtos.findMonth(YearMonth.from(startDate)) ?: return

        if (!inBetweenValueList.isNullOrEmpty()) {
            val sumDailyConsumptions = sumBetween(inBetweenValueList, startDate, endDate)
            detailedMonthlyConsumption.interpolatedConsumption = sumDailyConsumptions
            // The range sum is divided by the size of the whole list, entries outside the range
            // included; the emptiness check above keeps the divisor above zero.
            detailedMonthlyConsumption.averageConsumption = sumDailyConsumptions / inBetweenValueList.size
            // Only the start is updated here, so interpolationPeriodEnd keeps whatever value it
            // had before.
            detailedMonthlyConsumption.interpolationPeriodStart = startDate
        }

        if (dailyConsumptions.isNotEmpty()) {
            // The reference uses the same range shifted back one year, so it compares like
            // periods.
            val sumOldDailyConsumptions = sumBetween(dailyConsumptions, startDate.minusYears(1), endDate.minusYears(1))
            detailedMonthlyConsumption.referenceConsumption = sumOldDailyConsumptions
            // Stays null when the record has neither an estimate nor an interpolation.
            detailedMonthlyConsumption.percentageIncrease = sumOldDailyConsumptions.interpolate(detailedMonthlyConsumption)
        }
    }

    /** The entry of the given month in monthlyConsumptions, if there is one. */
    fun findMonth(monthlyConsumptions: List<DetailedMonthlyConsumption>, month: YearMonth) =
        monthlyConsumptions.findMonth(month)

    /** The change from the reference consumption to the month's estimate (else its interpolation). */
    fun interpolate(month: DetailedMonthlyConsumption, referenceConsumption: Double) =
        referenceConsumption.interpolate(month)

    companion object {
        // The receiver is the reference value, and an estimate takes precedence over the
        // interpolation.
        private fun Double.interpolate(detailed: DetailedMonthlyConsumption): Double? {
            val estimated = detailed.estimatedConsumption
            return if (estimated != null) percentChange(this, estimated)
            else detailed.interpolatedConsumption?.let { percentChange(this, it) }
        }

        private fun List<DetailedMonthlyConsumption>.findMonth(month: YearMonth) = firstOrNull { it.month == month }

        // Both ends are inclusive, and a range with no matching readings sums to 0.0.
        private fun sumBetween(dailyConsumptions: ArrayList<DailyConsumption>, start: LocalDate, end: LocalDate) =
                dailyConsumptions.asSequence().filter(DateRangeFilter(start, end)).sumByDouble(DailyConsumption::value)
    }
}
