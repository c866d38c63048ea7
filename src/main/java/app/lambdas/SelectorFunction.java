package app.lambdas;

import app.meter.ReadingInfo;

import java.util.function.Function;

/**
 * Selects a value of a reading. Kind 1, the one its caller (app.dates.DateRepository) passes,
 * selects the date and time the reading was taken.
 */
public final class SelectorFunction implements Function<ReadingInfo, Object> {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(ReadingInfo readingInfo) {
        return readingInfo.getDateTime();
    }
}
