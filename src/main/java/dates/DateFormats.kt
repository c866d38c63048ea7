/*
 * Turns a date into text as a two-digit day, a two-digit month and a four-digit year, separated by
 * dots.
 */
package dates

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object DateFormats {
    private val DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    fun format(date: LocalDate): String = DATE.format(date)
}
