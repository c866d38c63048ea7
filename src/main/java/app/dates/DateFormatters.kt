package app.dates

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Day and month with a trailing dot each, e.g. "01.03.".
 */
val DAY_AND_MONTH_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.", Locale.GERMAN)
