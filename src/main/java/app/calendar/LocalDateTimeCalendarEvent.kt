/*
 * Holds a timed calendar event, where only start is required and the rest default to null.
 */
package app.calendar

import java.time.LocalDateTime

data class LocalDateTimeCalendarEvent(
    val start: LocalDateTime,
    val end: LocalDateTime? = null,
    val title: String? = null,
    val description: String? = null,
    val location: String? = null
) : CalendarEvent()
