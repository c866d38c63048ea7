package formatting

import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale

/**
 * Texts of the adjust installment screen.
 */
object FormatUtils {

    /**
     * Whole euros with German grouping, without the currency sign: 1200 gives "1.200".
     */
    fun formatToMonetaryValue(value: Int): String = NumberFormat.getIntegerInstance(Locale.GERMANY).format(value)

    fun toAbbreviatedYearMonth(date: LocalDate): String = app.dates.toAbbreviatedYearMonth(date)
}
