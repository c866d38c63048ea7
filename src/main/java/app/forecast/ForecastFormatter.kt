package app.forecast

import java.text.NumberFormat
import java.util.Locale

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
    fun formatDecimal(decimals: Int, value: Double): String {
        val format = NumberFormat.getNumberInstance(Locale.GERMANY)
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        format.roundingMode = java.math.RoundingMode.HALF_UP
        return format.format(value)
    }
}
