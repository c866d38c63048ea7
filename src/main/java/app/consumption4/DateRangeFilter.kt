/*
 * A predicate that keeps daily readings dated within the range, both ends included, and it matches
 * nothing if start is after end.
 */
package app.consumption4

import app.consumption3.DailyConsumption
import java.time.LocalDate

class DateRangeFilter(private val start: LocalDate, private val end: LocalDate) : Function1<DailyConsumption, Boolean> {

    override operator fun invoke(dc: DailyConsumption) = !dc.date.isBefore(start) && !dc.date.isAfter(end)
}
