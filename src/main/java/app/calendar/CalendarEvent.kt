package app.calendar

/**
 * An entry for the device calendar: a whole-day one or one with times.
 */
sealed class CalendarEvent
