package formatting

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Dates as the screens show them: day, month and year (01.07.2025).
 */
object DateFormatter {

    private val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMANY)

    fun format(dateTime: LocalDateTime): String = dateFormat.format(dateTime)

    fun format(date: LocalDate): String = dateFormat.format(date)
}
