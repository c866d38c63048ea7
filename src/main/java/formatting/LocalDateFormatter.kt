package formatting

import app.format2.DisplayFormatter
import java.time.LocalDate

/**
 * Formats a date as the app shows dates in texts: dd.MM.yyyy.
 */
object LocalDateFormatter {
    @JvmStatic
    fun format(date: LocalDate): String = DisplayFormatter.dateFormatter.format(date)
}
