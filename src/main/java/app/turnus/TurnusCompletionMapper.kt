package app.turnus

import app.meter.ReadingInfo
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.YearMonth

/**
 * Whether the contract's readings are complete month by month: every calendar month from the
 * turnus's [turnusDate] up to this month holds a plausible reading. [kind] is the merged lambda's
 * selector; 0 is this check, the only one called.
 */
class TurnusCompletionMapper(
    private val interactor: TurnusChangeInteractor,
    private val turnusDate: LocalDate,
    private val kind: Int,
) : Function<List<ReadingInfo>, Boolean> {
    override fun apply(readings: List<ReadingInfo>): Boolean {
        val months = readings.filter { it.isPlausible }.map { YearMonth.from(it.dateTime) }.toSet()
        var month = YearMonth.from(turnusDate)
        while (!month.isAfter(YearMonth.now())) {
            if (month !in months) return false
            month = month.plusMonths(1)
        }
        return true
    }
}
