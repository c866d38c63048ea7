/*
 * Turns a consumption data series into a monthly bar chart and a detail panel on the view.
 * initChart must run first. It builds the formatter from the interpolation start and billing cycle
 * end, caches the non-null monthly entries, and derives the x-axis labels and the past and future
 * bar data. It then picks the current month and fills the panel for it. Afterwards showMonth
 * redraws the panel for any cached month, and hasAnyEstimate scans the same cache. A reading
 * counts as plausible only when the data is up to date and the latest reading state is PLAUSIBLE.
 */
package app.monthlyconsumption

import androidx.lifecycle.u_2
import app.consumption4.CompatUtils
import app.interaction.ComponentBase
import app.modules.ModuleHelper
import app.consumption3.DetailedMonthlyConsumption
import app.util.QuatatoUtils
import consumption.ConsumptionDataSeries
import ralterel.BarChartData
import ralterel.ConsumptionBarData
import ralterel.PastAndFutureConsumptionBarData
import app.util.proto.MeterReadingState
import chart.ChartSettings as ErrorHandlerBase
import lifecycle.LiveDataHolder as MonthLabelProvider
import de.zalnolor.incontrol.application.costconsumption.monthlyconsumptiontile.MonthlyConsumptionTile
import java.time.Month
import java.time.YearMonth
import java.util.Optional
import kotlin.math.ceil

class MonthlyConsumptionPresenter(
    view: MonthlyConsumptionTile,
    private val latestMeterReadingState: MeterReadingState,
    private val data: ConsumptionDataSeries,
    private val monthLabels: ErrorHandlerBase,
    compatUtils: CompatUtils
) : ComponentBase() {
    /**
     * The constructor's tile is kept as a MonthlyConsumptionView, so the presenter drives it only
     * through that interface's operations.
     */
    @JvmField
    val view: MonthlyConsumptionView = view
    /**
     * Fixed when the presenter is built, so a presenter kept across a month boundary still matches
     * the earlier month.
     */
    val currentMonth: YearMonth = YearMonth.from(QuatatoUtils.currentLocalDateTime().toLocalDate())

    /**
     * Set only in initChart and read by showMonth, so calling showMonth before initChart throws an
     * uninitialized property error.
     */
    private lateinit var viewDataFactory: ModuleHelper
    lateinit var cachedMonthlyConsumptionDtos: List<DetailedMonthlyConsumption>
    private lateinit var barChartViewData: BarChartData
    private lateinit var currentMonthlyConsumptionDto: DetailedMonthlyConsumption
    /**
     * Stays false until initChart finds up-to-date data together with a PLAUSIBLE latest reading
     * state.
     */
    var plausibleReading: Boolean = false

    fun initChart() {
        viewDataFactory = ModuleHelper(BillingCycleInformation(data.interpolationStartDate, data.billingCycleEndDate))

        // Returns the index of the first entry whose month equals currentMonth, otherwise the last
        // index; for example, entries for January to March while the current month is May give 2.
        fun findCurrentMonthIndex(consumptionDtos: List<DetailedMonthlyConsumption>): Int {
            // With an empty list this yields -1, which the check after the chart data is built
            // turns into an early return.
            var idxCurrentMonth = consumptionDtos.size - 1 // fallback to last elem in list
            for (idx in consumptionDtos.indices) {
                val month: YearMonth = consumptionDtos[idx].month
                if (currentMonth == month) {
                    idxCurrentMonth = idx
                    break
                }
            }
            return idxCurrentMonth
        }

        // Both lists are filtered the same way, so this index lines up with
        // cachedMonthlyConsumptionDtos.
        val currentMonthIndex: Int = findCurrentMonthIndex(data.monthlyConsumptionDtos.filterNotNull())
        cachedMonthlyConsumptionDtos = data.monthlyConsumptionDtos.filterNotNull()

        // Expects at least twelve labels ordered January to December, since the when below indexes
        // 0 to 11 by month.
        val months = (monthLabels.provider as MonthLabelProvider).liveData.b as Array<String>
        val startMonthName = when (data.interpolationStartDate.month) {
            Month.JANUARY -> months[0]
            Month.FEBRUARY -> months[1]
            Month.MARCH -> months[2]
            Month.APRIL -> months[3]
            Month.MAY -> months[4]
            Month.JUNE -> months[5]
            Month.JULY -> months[6]
            Month.AUGUST -> months[7]
            Month.SEPTEMBER -> months[8]
            Month.OCTOBER -> months[9]
            Month.NOVEMBER -> months[10]
            Month.DECEMBER -> months[11]
            else -> throw IllegalStateException("Unexpected value: " + data.interpolationStartDate.month)
        }
        // month labels for the x-axis, starting at the interpolation start month
        val monthCount = cachedMonthlyConsumptionDtos.size
        // The start month name taken from the other label array must appear in this array with the
        // same spelling, or the check below throws IllegalArgumentException.
        val xAxisMonthList = u_2(8)
        var startMonthIndex = -1
        for (idx in (xAxisMonthList.b as Array<String>).indices) {
            if ((xAxisMonthList.b as Array<String>)[idx] == startMonthName) {
                startMonthIndex = idx
                break
            }
        }
        if (startMonthIndex < 0) {
            throw IllegalArgumentException("Start Month has to be valid")
        }
        // Labels wrap modulo the array length: with twelve labels, startMonthIndex 10 and four
        // months, the indices used are 10, 11, 0 and 1.
        val xAxisMonths = (0 until monthCount).map {
            val allMonths = xAxisMonthList.b as Array<String>
            allMonths[(it + startMonthIndex) % allMonths.size]
        }.toTypedArray()

        // create viewData for bar chart: labels and data for past and future consumptions
        val pastConsumptionData: MutableList<ConsumptionBarData> = mutableListOf()
        val futureConsumptionData: MutableList<ConsumptionBarData> = mutableListOf()

        var pastAndFutureConsumptionData: Optional<PastAndFutureConsumptionBarData> = Optional.empty()
        // Each month lands in at most one bucket: both values give the combined bar, only an
        // interpolated value gives a past bar, only an estimate gives a future bar, and neither
        // skips the month. Values round up, so 12.1 becomes 13.
        for (i in cachedMonthlyConsumptionDtos.indices) {
            val readings = cachedMonthlyConsumptionDtos[i].interpolatedConsumption
            val estimates = cachedMonthlyConsumptionDtos[i].estimatedConsumption

            if (readings != null && estimates != null) {
                // Replaces any earlier match, so only the last month that has both values is kept
                // as the combined bar.
                pastAndFutureConsumptionData =
                    Optional.of(
                        PastAndFutureConsumptionBarData(
                            monthIndex = i,
                            pastConsumption = ceil(readings).toInt(),
                            currentConsumption = ceil(estimates).toInt()
                        )
                    )
            } else if (readings != null) {
                pastConsumptionData.add(ConsumptionBarData(i, ceil(readings).toInt()))
            } else if (estimates != null) {
                futureConsumptionData.add(ConsumptionBarData(i, ceil(estimates).toInt()))
            }

        }

        barChartViewData = BarChartData(
            pastConsumptions = pastConsumptionData,
            futureConsumption = futureConsumptionData,
            currentConsumption = pastAndFutureConsumptionData,
            initialSelectedMonthIndex = currentMonthIndex,
            monthsStringForIndex = xAxisMonths
        )
        // Only reached with an empty cache; returning here means the view gets no panel, reading
        // state, reset or bar chart.
        if (currentMonthIndex < 0) {
            return
        }
        currentMonthlyConsumptionDto = cachedMonthlyConsumptionDtos[currentMonthIndex]

        val isDataUpToDate: Boolean = data.dataAge.isUpToDate
        // For example, up-to-date data with any state other than PLAUSIBLE yields false, and the
        // view then receives false for every plausible flag.
        plausibleReading = isDataUpToDate && latestMeterReadingState == MeterReadingState.PLAUSIBLE
        view.showPlausibleIndicator(plausibleReading)
        // Up-to-date data reuses showMonth, while stale data fills the panel inline with every
        // plausible flag false and hides the add-reading button.
        if (isDataUpToDate) {
            showMonth(currentMonthlyConsumptionDto, plausibleReading)
        } else {
            val currentMonthViewData = viewDataFactory.formatMonthlyConsumption(currentMonthlyConsumptionDto)
            // Uses the billing cycle range when both ends are present, otherwise shows the month
            // text as the total consumption.
            if (currentMonthViewData.billingCycleMonthStart != null && currentMonthViewData.billingCycleMonthEnd != null) {
                view.showReadingRange(
                    currentMonthViewData.billingCycleMonthStart,
                    currentMonthViewData.billingCycleMonthEnd,
                    false
                )
            } else {
                view.showTotalConsumption(currentMonthViewData.month, false)
            }
            view.showMonthLabel(currentMonthViewData.estimatedConsumption, false)
            view.showConsumptionRange(
                currentMonthViewData.referenceConsumption,
                currentMonthViewData.percentageIncrease,
                false
            )
            view.showHasEstimate(hasAnyEstimate())
            view.showAddReadingButton(false)
        }

        // These three calls run after either branch has filled the panel, ending with the bar
        // chart whose initial selection is currentMonthIndex.
        view.bindReadingState(latestMeterReadingState, data.dataAge)
        view.resetViews()
        view.showBarChart(barChartViewData, plausibleReading)
    }

    /**
     * Clears the selection first, then picks one of four layouts from the entry's raw interpolated
     * and estimated values rather than from the formatted strings.
     */
    fun showMonth(consumptionDto: DetailedMonthlyConsumption, isPlausible: Boolean) {
        val monthlyConsumptionDto: MonthlyConsumptionDetailsViewData = viewDataFactory.formatMonthlyConsumption(consumptionDto)

        view.clearSelection()
        if (monthlyConsumptionDto.billingCycleMonthStart != null && monthlyConsumptionDto.billingCycleMonthEnd != null) {
            view.showReadingRange(
                monthlyConsumptionDto.billingCycleMonthStart,
                monthlyConsumptionDto.billingCycleMonthEnd,
                isPlausible
            )
        } else {
            view.showTotalConsumption(monthlyConsumptionDto.month, isPlausible)
        }
        if (consumptionDto.interpolatedConsumption != null) {
            // A month with both values shows the interpolated part with its period next to the
            // estimate.
            if (consumptionDto.estimatedConsumption != null) {
                view.showDetailedBreakdown(
                    monthlyConsumptionDto.interpolatedConsumption,
                    monthlyConsumptionDto.interpolationPeriodStart,
                    monthlyConsumptionDto.interpolationPeriodEnd,
                    monthlyConsumptionDto.estimatedConsumption,
                    isPlausible
                )
                view.showConsumptionRange(
                    monthlyConsumptionDto.referenceConsumption,
                    monthlyConsumptionDto.percentageIncrease,
                    isPlausible
                )
                view.showHasEstimate(hasAnyEstimate())
            } else {
                // A month with only an interpolated value shows that value together with the
                // formatted average.
                view.showPreviousReading(
                    monthlyConsumptionDto.interpolatedConsumption,
                    monthlyConsumptionDto.average,
                    isPlausible
                )
                view.showConsumptionRange(
                    monthlyConsumptionDto.referenceConsumption,
                    monthlyConsumptionDto.percentageIncrease,
                    isPlausible
                )
                view.showHasEstimate(hasAnyEstimate())
            }
        } else {
            // Without an interpolated value, the two branches differ only in that the current
            // month also enables the add-reading button; other months leave the button as it was.
            if (consumptionDto.month == currentMonth) {
                view.showMonthLabel(monthlyConsumptionDto.estimatedConsumption, isPlausible)
                view.showConsumptionRange(
                    monthlyConsumptionDto.referenceConsumption,
                    monthlyConsumptionDto.percentageIncrease,
                    isPlausible
                )
                view.showHasEstimate(hasAnyEstimate())
                // hint to add the current reading is shown for the current month only
                view.showAddReadingButton(true)
            } else {
                view.showMonthLabel(monthlyConsumptionDto.estimatedConsumption, isPlausible)
                view.showConsumptionRange(
                    monthlyConsumptionDto.referenceConsumption,
                    monthlyConsumptionDto.percentageIncrease,
                    isPlausible
                )
                view.showHasEstimate(hasAnyEstimate())
            }
        }
    }

    /**
     * Returns true as soon as any cached month has a reference consumption, and false for an empty
     * cache.
     */
    private fun hasAnyEstimate(): Boolean {
        for (monthlyConsumptionDto in cachedMonthlyConsumptionDtos) {
            if (monthlyConsumptionDto.referenceConsumption != null) {
                return true
            }
        }
        return false
    }
}
