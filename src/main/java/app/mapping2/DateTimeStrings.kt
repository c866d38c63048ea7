package app.mapping2

import app.util.parseLocalDate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * No fraction or zone offset, so start of day formats its time as 00:00:00.
 */
private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

fun formatStartOfDay(localDate: LocalDate): String = formatDateTime(localDate.atStartOfDay())

fun formatDateTime(actualDate: LocalDateTime): String = dateTimeFormatter.format(actualDate)

/**
 * An App API date text as a date; see app.util.parseLocalDateTime for the formats read.
 */
fun parseLocalDate(text: String): LocalDate = text.parseLocalDate()
