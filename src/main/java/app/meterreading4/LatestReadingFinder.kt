package app.meterreading4

import app.meter.MeterReading
import java.util.Optional

/** Picks the reading with the latest date; the first one wins on equal dates. */
object LatestReadingFinder : (List<MeterReading>?) -> Optional<MeterReading> {

    override fun invoke(readings: List<MeterReading>?): Optional<MeterReading> {
        // A null list and an empty list both give an empty Optional.
        return Optional.ofNullable(readings?.maxByOrNull { it.date })
    }
}
