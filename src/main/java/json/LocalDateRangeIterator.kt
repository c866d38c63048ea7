/*
 * Yields each day from start through endInclusive, so 1 to 3 gives three dates; nothing when start
 * is after end.
 */
package json

import java.time.LocalDate

class LocalDateRangeIterator(
    start: LocalDate,
    private val endInclusive: LocalDate,
) : Iterator<LocalDate> {
    private var current: LocalDate = start

    override fun hasNext() = current <= endInclusive

    override fun next() = current.also { current = it.plusDays(1) }
}
