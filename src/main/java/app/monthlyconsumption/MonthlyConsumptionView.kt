/*
 * Declares the display operations the monthly consumption presenter drives. They cover detail
 * panel texts for a selected month, the consumption comparison, the estimate hint, reading state
 * binding, the add-reading button, the bar chart, and clearing the selection or resetting the
 * views.
 */
package app.monthlyconsumption

import app.util.proto.MeterReadingState
import consumption.ConsumptionDataAge
import ralterel.BarChartData

interface MonthlyConsumptionView {
    fun showMonthLabel(estimatedConsumption: String, isPlausible: Boolean)

    fun showTotalConsumption(fullYear: String?, isPlausible: Boolean)

    fun showDetailedBreakdown(
        interpolatedConsumption: String,
        interpolationDateFrom: String?,
        interpolationDateTo: String?,
        estimatedConsumption: String,
        isPlausible: Boolean
    )

    fun showReadingRange(readingPreviousDate: String, readingDate: String, isPlausible: Boolean)

    fun showPreviousReading(date: String, previousReading: String?, isPlausible: Boolean)

    fun showConsumptionRange(
        cheaperConsumption: String?,
        percentage: String?,
        isPlausible: Boolean
    )

    fun showHasEstimate(hasEstimate: Boolean)

    fun bindReadingState(currentMeterReadingState: MeterReadingState?, dataAge: ConsumptionDataAge)

    /**
     * The presenter passes true only for the current month when it has no interpolated value, and
     * false when the data is stale.
     */
    fun showAddReadingButton(isEnabledForUser: Boolean)

    fun showBarChart(consumptionData: BarChartData, isPlausible: Boolean)

    fun clearSelection()

    fun resetViews()

    fun setInfoFooterVisible(isVisible: Boolean)

    fun showPlausibleIndicator(isPlausible: Boolean)
}
