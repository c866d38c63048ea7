/*
 * Checks date helpers and text parsers in isolation. Each test feeds fixed inputs and compares the
 * result with hand-built expected values, and no state is shared between tests. The expectations
 * pin down inclusive date ranges, digit-only texts read as epoch milliseconds, zoned texts moved
 * to UTC, Europe/Berlin wall time for API instants, splitting header lines at the first colon, and
 * the exceptions thrown for unknown formats and missing values.
 */
package names

import androidx.lifecycle.i0_2
import app.http.HeaderPairParser
import app.util.QuatatoUtils
import com.google.gson.JsonParseException
import json.LocalDateRangeIterator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional

/** Date ranges, the stored form of dates, the App API's date texts and the parsing of header lines. */
class DatesAndParsingTest {

    @Test
    fun dateRangeIncludesBothEndsAndIsEmptyWhenReversed() {
        // The range runs from 30 January across the month end to 1 February, so both ends and the
        // day between are expected: three dates.
        val dates = LocalDateRangeIterator(LocalDate.of(2024, 1, 30), LocalDate.of(2024, 2, 1)).asSequence().toList()
        assertEquals(listOf(LocalDate.of(2024, 1, 30), LocalDate.of(2024, 1, 31), LocalDate.of(2024, 2, 1)), dates)
        // A start one day after the end must give an iterator with nothing to yield, and hasNext
        // alone checks that.
        assertFalse(LocalDateRangeIterator(LocalDate.of(2024, 2, 2), LocalDate.of(2024, 2, 1)).hasNext())
    }

    @Test
    fun latestDateOfAListIgnoresNullsAndIsEmptyForNone() {
        // The null sits between dates, and the expected entry, 2 January 2024, is neither the
        // first nor the last element, so position alone cannot produce it. An empty list expects
        // an empty Optional, not null.
        val latest = i0_2.B(listOf(LocalDate.of(2023, 5, 1), null, LocalDate.of(2024, 1, 2), LocalDate.of(2022, 12, 31)))
        assertEquals(Optional.of(LocalDate.of(2024, 1, 2)), latest)
        assertEquals(Optional.empty<LocalDate>(), i0_2.B(emptyList()))
    }

    @Test
    fun storedDateTimeRoundTripsAndNullStaysNull() {
        // The nanoseconds make exactly 123 milliseconds. 02:30 on 31 March 2024 falls in the
        // Europe/Berlin spring gap, so the exact round trip holds only if no conversion through
        // that zone takes place.
        val dateTime = LocalDateTime.of(2024, 3, 31, 2, 30, 15, 123_000_000)
        assertEquals(dateTime, i0_2.z0(i0_2.C(dateTime)))
        // 1969-12-31T23:59:59.999 lies one millisecond before the Unix epoch, which is where the
        // expected -1 comes from.
        assertEquals(-1L, i0_2.C(LocalDateTime.of(1969, 12, 31, 23, 59, 59, 999_000_000)))
        assertNull(i0_2.C(null))
        assertNull(i0_2.z0(null))
    }

    @Test
    fun headerLineSplitsAtTheFirstColon() {
        // Only the first colon splits: "a:b:c" keeps "b:c" as its value, the space after "Accept:"
        // stays in the value, and a line without a colon gets an empty value.
        assertEquals(Pair("a", "b:c"), HeaderPairParser("a:b:c"))
        assertEquals(Pair("Accept", " text/html"), HeaderPairParser("Accept: text/html"))
        assertEquals(Pair("novalue", ""), HeaderPairParser("novalue"))
    }

    @Test
    fun apiDateTextsInEveryKnownFormat() {
        // Digits only are epoch milliseconds (UTC), even when they look like a date.
        assertEquals(LocalDateTime.of(2024, 1, 1, 0, 0), QuatatoUtils.parseLocalDateTime("1704067200000"))
        // 20240101 milliseconds are 20240 s and 101 ms, and 20240 s is 5 h 37 min 20 s, which
        // gives the expected 05:37:20.101 on 1 January 1970.
        assertEquals(LocalDateTime.of(1970, 1, 1, 5, 37, 20, 101_000_000), QuatatoUtils.parseLocalDateTime("20240101"))
        // A zoned text is moved to UTC; local texts stay as written; a bare date is its midnight.
        assertEquals(LocalDateTime.of(2024, 3, 1, 8, 0), QuatatoUtils.parseLocalDateTime("2024-03-01T10:00+02:00"))
        assertEquals(LocalDateTime.of(2024, 3, 1, 10, 0, 5), QuatatoUtils.parseLocalDateTime("2024-03-01T10:00:05"))
        assertEquals(LocalDateTime.of(2024, 3, 1, 10, 0), QuatatoUtils.parseLocalDateTime("2024-03-01T10:00"))
        assertEquals(LocalDate.of(2024, 3, 1), QuatatoUtils.parseLocalDate("2024-03-01"))
        // Neither a dotted day-first date nor a seconds value with a fraction is among the
        // accepted forms, so both are expected to throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { QuatatoUtils.parseLocalDateTime("01.03.2024") }
        assertThrows(IllegalArgumentException::class.java) { QuatatoUtils.parseLocalDateTime("2024-03-01T10:00:05.5") }
    }

    @Test
    fun apiDatesAreBerlinWallTimeAndMissingValuesFailTheAnswer() {
        // Summer time: 12:00 in Berlin is 10:00 UTC.
        assertEquals(Instant.parse("2024-07-01T10:00:00Z"), QuatatoUtils.toInstant("2024-07-01T12:00:00"))
        // A null text gives an empty Optional, not an exception, while ensureNotNull below turns
        // null into Gson's JsonParseException.
        assertEquals(Optional.empty<LocalDate>(), QuatatoUtils.parseOptionalDate(null))
        assertEquals(Optional.of(LocalDate.of(2024, 7, 1)), QuatatoUtils.parseOptionalDate("2024-07-01"))
        assertEquals("1234", QuatatoUtils.ensureNotNull("1234"))
        assertThrows(JsonParseException::class.java) { QuatatoUtils.ensureNotNull<String>(null) }
    }
}
