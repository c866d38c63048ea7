/*
 * Turns consumption statistics into sorted chart rows for one billing cycle. The reference period
 * is the same cycle moved back one year. Each predicted month becomes a row that pairs the month
 * with the same month a year earlier and holds the estimate. Interpolated monthly values, and
 * daily values for a partial first month, go to the shared dtoBuilder. Monthly values inside the
 * reference period become the reference consumption of the row one year later. Partial first and
 * last months are then refined through updateInterpolation. Because
 * dtoBuilder.monthlyConsumptionDtos is replaced at the start of each build, the builder must not
 * be shared by concurrent calls.
 */
package app.consumption4

import com.bumptech.glide.manager.b_2
import app.consumption3.DailyConsumption
import app.consumption3.DetailedMonthlyConsumption as MonthlyConsumptionDetails
import app.consumption3.PeriodStatistics
import extensions.toYearMonth
import billing.usage.DatePeriod
import java.time.YearMonth

class BrinoTiaMapper(private val consumptionFilter: b_2, private val dtoBuilder: ConsumptionSummary) {
    fun buildChartData(
        predictedMonthlyConsumptions: List<PeriodStatistics>,
        interpolatedMonthlyConsumptions: List<PeriodStatistics>,
        interpolatedDailyConsumptions: List<DailyConsumption>,
        billingCycle: DatePeriod
    ): List<MonthlyConsumptionDetails> {
        val billingCycleStart = billingCycle.start
        val billingCycleEnd = billingCycle.endInclusive
        val billingCycleStartMonth = YearMonth.from(billingCycleStart)
        val billingCycleEndMonth = YearMonth.from(billingCycleEnd)
        // Both bounds shift by exactly one year: a cycle from the 15th of a month to the 14th
        // twelve months later gives a reference period from the 15th to the 14th one year earlier
        // (java.time turns 29 February into 28 February).
        val referencePeriodStart = billingCycleStart.minusYears(1)
        val referencePeriodStartMonth = YearMonth.from(referencePeriodStart)
        val referencePeriodEnd = billingCycleEnd.minusYears(1)
        val referencePeriodEndMonth = YearMonth.from(referencePeriodEnd)
        val predictions = b_2.d(
            predictedMonthlyConsumptions,
            billingCycleStartMonth,
            billingCycleEndMonth
        )
        val monthConsumptions = b_2.d(
            interpolatedMonthlyConsumptions,
            billingCycleStartMonth,
            billingCycleEndMonth
        )

        var startMonthDailyConsumptions:ArrayList<DailyConsumption> ?=  null
        var refStartMonthDailyConsumptions:ArrayList<DailyConsumption> ?=  null

        // Runs only when the cycle starts mid-month. Otherwise both lists stay null, the start
        // month is added without daily values, and the updateInterpolation for the start month is
        // skipped.
        if (billingCycleStart.dayOfMonth != 1) {
            startMonthDailyConsumptions =  b_2.c(
                interpolatedDailyConsumptions,
                billingCycleStart,
                billingCycleStartMonth.atEndOfMonth()
            )
            refStartMonthDailyConsumptions =  b_2.c(
                interpolatedDailyConsumptions,
                referencePeriodStart,
                referencePeriodStartMonth.atEndOfMonth()
            )
        }

        val referenceMonthConsumptions = mutableListOf<PeriodStatistics>()
        // Keeps only periods lying wholly inside the reference bounds, both ends inclusive. With a
        // reference start on the 15th, a period beginning earlier in that month is dropped.
        interpolatedMonthlyConsumptions.forEach { h ->
            if (!h.startDate.isBefore(referencePeriodStart) &&
                !h.endDate.isAfter(referencePeriodEnd)
            ) {
                referenceMonthConsumptions.add(h)
            }
        }

        var refEndMonthDailyConsumptions:ArrayList<DailyConsumption>?=null
        // A cycle ending on the last day of its month needs no daily values for the end. Note that
        // the daily values are taken from the reference end month, not the cycle's.
        if(!billingCycleEnd.isEqual(YearMonth.from(billingCycleEnd).atEndOfMonth())){
            refEndMonthDailyConsumptions = b_2.c(
                interpolatedDailyConsumptions,
                referencePeriodEndMonth.atDay(1),
                referencePeriodEnd
                )
        }

        val monthlyConsumptions = ArrayList<DetailedMonthlyConsumption>()
        // Gives one row per prediction, so duplicate months in predictions give duplicate rows.
        predictions.forEach { s ->

            monthlyConsumptions.add(DetailedMonthlyConsumption(YearMonth.from(s.date),YearMonth.from(s.date).minusYears(1))
                .apply {
                    estimatedConsumption = s.sum
                })
        }
        // Must come before addMonthlyConsumption and findMonth, which work on the builder's list.
        dtoBuilder.monthlyConsumptionDtos = monthlyConsumptions

        // Only the row for the cycle's start month receives the start month's daily values.
        monthConsumptions.forEach { s->
            if(s.date.toYearMonth()==billingCycleStart.toYearMonth())
                dtoBuilder.addMonthlyConsumption(s,startMonthDailyConsumptions)
            else
                dtoBuilder.addMonthlyConsumption(s,null)
        }

        referenceMonthConsumptions.forEach { s ->
            val month = dtoBuilder.findMonth(dtoBuilder.monthlyConsumptionDtos, YearMonth.from(s.date).plusYears(1)) ?: return@forEach
            val sum = s.sum
            month.referenceConsumption= sum
            // Set after referenceConsumption, from the row and the reference sum, so the row
            // already holds its reference value here.
            month.percentageIncrease = dtoBuilder.interpolate(month, sum)

        }
        // Covers the cycle start up to the last day of the start month, using the cycle's own and
        // the reference daily values.
        if(startMonthDailyConsumptions!=null && refStartMonthDailyConsumptions!=null)
            dtoBuilder.updateInterpolation(
                inBetweenValueList = startMonthDailyConsumptions,
                dailyConsumptions = refStartMonthDailyConsumptions,
                startDate = billingCycleStart,
                endDate = billingCycleStart.run {
                    val yearMonth = YearMonth.from(billingCycleStart)
                    yearMonth.atEndOfMonth()
                }
            )
        // Covers the first day of the cycle's end month up to the cycle end, with no in-between
        // values.
        if (refEndMonthDailyConsumptions !=null)
        dtoBuilder.updateInterpolation(
            inBetweenValueList = null,
            dailyConsumptions = refEndMonthDailyConsumptions,
            startDate = billingCycleEnd.run {
                  withDayOfMonth(1)
            },
            endDate = billingCycleEnd
        )

        // Sorts by month ascending; sortedWith is stable, so rows with the same month keep their
        // insertion order.
        return dtoBuilder.monthlyConsumptionDtos.sortedWith(PeriodComparator()).map(ChartEntryMapper)
    }

    /**
     * Copies field by field into the consumption3 type. A field not listed here never reaches the
     * chart.
     */
    object ChartEntryMapper : (DetailedMonthlyConsumption) -> MonthlyConsumptionDetails {
        override fun invoke(input: DetailedMonthlyConsumption): MonthlyConsumptionDetails {
            return MonthlyConsumptionDetails(
                month = input.month,
                referenceMonth = input.referenceMonth,
                interpolatedConsumption = input.interpolatedConsumption,
                interpolationPeriodStart = input.interpolationPeriodStart ,
                interpolationPeriodEnd = input.interpolationPeriodEnd,
                averageConsumption = input.averageConsumption,
                estimatedConsumption = input.estimatedConsumption,
                referenceConsumption = input.referenceConsumption,
                percentageIncrease = input.percentageIncrease,
            )
        }
    }

    class PeriodComparator : Comparator<DetailedMonthlyConsumption> {
        override fun compare(a: DetailedMonthlyConsumption, b: DetailedMonthlyConsumption): Int {
            return compareValues(a.month, b.month)
        }
    }
}
