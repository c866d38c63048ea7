package app.dates

import app.format2.DisplayFormatter
import java.time.LocalDate

/**
 * The month and year of the date with the month's short German name, e.g. "Jan. 2026".
 */
fun toAbbreviatedYearMonth(date: LocalDate): String = DisplayFormatter.shortMonthYearFormatter.format(date)
