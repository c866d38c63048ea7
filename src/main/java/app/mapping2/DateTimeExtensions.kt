/*
 * Receiver-style forms that pass the date to the same-named formatter.
 */
package app.mapping2

import java.time.LocalDate
import java.time.LocalDateTime

fun LocalDate.formatStartOfDay(): String = formatStartOfDay(this)

fun LocalDateTime.formatDateTime(): String = formatDateTime(this)
