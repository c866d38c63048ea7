package forecast

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Dates of the forecast and tariff texts, written the German way.
 */
object ForecastDateFormatter {

    private val dateOnly = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /** The day of [dateTime] without its time: 2024-03-01T06:00 gives "01.03.2024". */
    @JvmStatic
    fun formatWithoutTime(dateTime: LocalDateTime): String = dateTime.format(dateOnly)
}
