/*
 * Predicate that keeps plausible readings dated from startDate, inclusive, up to endDate,
 * exclusive.
 */
package reminder.settings

import java.time.LocalDate
import app.meter.ReadingInfo

class DateRangeFilter(val startDate: LocalDate, val endDate: LocalDate) : Function1<ReadingInfo, Boolean> {
    override fun invoke(reading: ReadingInfo): Boolean {
        // A reading on startDate passes, a reading on endDate does not, and an implausible reading
        // never passes.
        return reading.isPlausible && !reading.dateTime.toLocalDate().isBefore(startDate)
                && reading.dateTime.toLocalDate().isBefore(endDate)
    }
}
