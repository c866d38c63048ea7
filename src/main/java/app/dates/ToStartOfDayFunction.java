/*
 * Maps an offline meter reading to the LocalDateTime at midnight that starts its creation date,
 * for use in stream map steps.
 */
package app.dates;

import app.meter.OfflineMeterReading;

import java.time.LocalDateTime;
import java.util.function.Function;

/**
 * @see OfflineMeterReading#createdAt
 */
public final class ToStartOfDayFunction implements Function<OfflineMeterReading, LocalDateTime> {
    @Override
    public final LocalDateTime apply(final OfflineMeterReading meterReading) {
        return meterReading.getCreatedAt().atStartOfDay();
    }
}
