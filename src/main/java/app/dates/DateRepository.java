/*
 * Builds a list of calendar dates for meter readings and hands it to i0_2.B to form the returned
 * Optional. The dates come from two sources: the supplied ReadingInfo objects, which are not
 * filtered, and the readings held in a MeterReadingRepository, which are filtered with a
 * MatchPredicate built from the device id.
 */
package app.dates;

import androidx.lifecycle.i0_2;

import app.lambdas.SelectorFunction;
import app.meter.ReadingInfo;
import app.monthlyconsumption.MatchPredicate;
import app.repository.MeterReadingRepository;

import java.time.LocalDate;
import java.time.temporal.TemporalAccessor;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Collection;
import java.util.List;

public final class DateRepository {
    public MeterReadingRepository repository;

    public DateRepository(final MeterReadingRepository repository) {
        this.repository = repository;
    }

    /**
     * Starts with the dates selected from readingInfos. It then adds the creation dates (taken
     * from the start-of-day creation times) of stored readings filtered by the device id.
     */
    public final Optional<LocalDate> collectDates(final String deviceId, final List<ReadingInfo> readingInfos) {
        // blockingGet waits on the calling thread until observeAll yields its result, so this
        // method blocks its caller for that long.
        final Optional opt = (Optional) this.repository.observeAll().blockingGet();
        final List localDates =
                (List) readingInfos
                        .stream()
                        .map(new SelectorFunction(1))
                        .map(t -> LocalDate.from((TemporalAccessor) t))
                        .collect(Collectors.toList());
        // With an empty Optional only the ReadingInfo dates reach i0_2.B. Stored readings' dates
        // are appended after them in stream order, and duplicates are kept.
        if (opt.isPresent()) {
            localDates
                    .addAll((Collection) ((List) opt.get())
                            .stream()
                            .filter(new MatchPredicate(deviceId, 1))
                            .map(new ToStartOfDayFunction())
                            .map(t -> LocalDate.from((TemporalAccessor) t))
                            .collect(Collectors.toList()));
        }
        return i0_2.B(localDates);
    }
}
