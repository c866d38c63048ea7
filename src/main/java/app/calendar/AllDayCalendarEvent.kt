/*
 * Holds a calendar event spanning whole days, where only the start date is required.
 */
package app.calendar

import java.time.LocalDate

data class AllDayCalendarEvent(
    val start: LocalDate,
    val end: LocalDate? = null,
    val title: String? = null,
    val description: String? = null,
    val location: String? = null,
) : CalendarEvent()
