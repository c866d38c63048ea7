package readingage

import app.meter.ReadingInfo
import java.time.Clock
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Optional

/**
 * How old the newest meter reading of a contract is.
 */
class ReadingAgeCalculator(private val clock: Clock) {

    /**
     * Whole days from the newest reading's date to today; empty without readings.
     */
    fun daysSinceLastMeterReading(meterReadings: List<ReadingInfo>): Optional<Int> =
        Optional.ofNullable(meterReadings.maxOfOrNull { it.dateTime }).map {
            ChronoUnit.DAYS.between(it.toLocalDate(), LocalDate.now(clock)).toInt()
        }

    /**
     * The newest reading by date (the first of equally dated ones in list order); empty without
     * readings.
     */
    fun latestMeterReading(meterReadings: List<ReadingInfo>): Optional<ReadingInfo> =
        Optional.ofNullable(meterReadings.maxByOrNull { it.dateTime })
}
