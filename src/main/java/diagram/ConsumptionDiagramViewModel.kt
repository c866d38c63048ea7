package diagram

import consumption.ConsumptionTrend
import consumption.TrendDirection
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate
import kotlin.math.max
import unit.Energy

/**
 * The consumption diagram of the consumption info sheet: two bars, the monthly average of the
 * previous period (third to second latest reading) and of the current period (second latest to
 * latest reading), under a scale from the third latest to the latest reading date. The larger
 * average fills the bar area (height 1); the other is scaled to it. The current bar and the trend
 * text take the colour of the trend's direction.
 */
class ConsumptionDiagramViewModel(
    thirdLatestMeterReadingDate: LocalDate,
    secondLatestMeterReadingDate: LocalDate,
    latestMeterReadingDate: LocalDate,
    previousTotalConsumption: Energy,
    previousMonthlyConsumption: Energy,
    currentTotalConsumption: Energy,
    currentMonthlyConsumption: Energy,
    monthlyConsumptionChange: ConsumptionTrend
) {
    @JvmField
    val startDate: LocalDate = thirdLatestMeterReadingDate

    @JvmField
    val middleDate: LocalDate = secondLatestMeterReadingDate

    @JvmField
    val endDate: LocalDate = latestMeterReadingDate

    /**
     * The consumption of the previous period, shown at the start of the scale.
     */
    @JvmField
    val scaleStartValue: Energy = previousTotalConsumption

    /**
     * The consumption of the current period, shown at the end of the scale.
     */
    @JvmField
    val scaleEndValue: Energy = currentTotalConsumption

    @JvmField
    val previousAverage: Energy = previousMonthlyConsumption

    @JvmField
    val currentAverage: Energy = currentMonthlyConsumption

    @JvmField
    val trend: ConsumptionTrend = monthlyConsumptionChange

    @JvmField
    val previousBarHeight: Float

    @JvmField
    val currentBarHeight: Float

    /**
     * Colour resource of the current bar: more consumption than before, as before, or less.
     */
    @JvmField
    val currentBarColor: Int = when (monthlyConsumptionChange.direction) {
        TrendDirection.Increasing -> R.color.tarocco_60
        TrendDirection.Constant -> R.color.azure_30
        TrendDirection.Decreasing -> R.color.lime_green_50
    }

    /**
     * Colour resource of the trend text, the same as the current bar's.
     */
    @JvmField
    val highlightColor: Int = currentBarColor

    init {
        val previous = previousMonthlyConsumption.value
        val current = currentMonthlyConsumption.value
        val largest = max(previous, current)
        // Two empty periods give two empty bars instead of a division by zero.
        previousBarHeight = if (largest > 0.0) (previous / largest).toFloat() else 0f
        currentBarHeight = if (largest > 0.0) (current / largest).toFloat() else 0f
    }
}
