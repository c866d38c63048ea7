package app.forecast

import app.format2.DisplayFormatter
import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale
import java.util.Optional

/**
 * Numbers of the forecast and cost texts, written the German way (decimal comma, grouped
 * thousands).
 */
object ForecastFormatter {

    /** A whole number with grouped thousands: 1234 gives "1.234". */
    @JvmStatic
    fun format(value: Int): String = NumberFormat.getIntegerInstance(Locale.GERMANY).format(value.toLong())

    /**
     * The value with exactly the given number of decimals, rounded half up: (2, 1234.5) gives
     * "1.234,50".
     */
    fun formatInt(value: Int): String = format(value)

    /** A change in percent, whole and signed: 5.4 gives "+5", -12.6 gives "-13"; none gives null. */
    fun formatChange(change: Optional<Double>): String? =
        change.map { (if (it > 0) "+" else "") + formatDecimal(0, it) }.orElse(null)

    fun formatDecimal(decimals: Int, value: Double): String {
        val format = NumberFormat.getNumberInstance(Locale.GERMANY)
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        format.roundingMode = java.math.RoundingMode.HALF_UP
        return format.format(value)
    }

    // Forms of the monthly consumption details (ModuleHelper); an absent value gives "" (a
    // percentage: null), as in LocalizedFormatter.

    /** The first day of a range, day and month: "15. März". */
    @JvmStatic
    fun formatStartDate(date: Optional<LocalDate>): String = date.map { DisplayFormatter.FORMATTER_DAY_MONTH.format(it) }.orElse("")

    /** The last day of a range, with its year. */
    @JvmStatic
    fun formatEndDate(date: Optional<LocalDate>): String = date.map { DisplayFormatter.FORMATTER_DATE.format(it) }.orElse("")

    @JvmStatic
    fun formatDecimal(value: Optional<out Number>, decimals: Int): String = value.map { formatDecimal(decimals, it.toDouble()) }.orElse("")

    @JvmStatic
    fun formatNumber(decimals: Int, value: Double): String = formatDecimal(decimals, value)

    /** A change in percent, whole and signed: 5.4 gives "+5" (the table's percentage view adds the sign "%"). */
    @JvmStatic
    fun formatPercentage(change: Optional<Double>): String? = formatChange(change)
}
