package dates

import app.meter.MeterReading
import java.time.Clock
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Optional
import kotlin.math.absoluteValue

/**
 * Counts the calendar days between a reading's date and today on [clock]; zero means the reading
 * is from today. An absent reading gives an absent count.
 */
class DaysLeftCalculator(val clock: Clock) {

    fun daysLeft(reading: Optional<MeterReading>): Optional<Int> =
        reading.map { ChronoUnit.DAYS.between(it.date, LocalDate.now(clock)).toInt().absoluteValue }
}
