package names

import androidx.lifecycle.i0_2
import app.http.HeaderPairParser
import json.LocalDateRangeIterator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional

/** Date ranges, the stored form of dates and the parsing of header lines. */
class DatesAndParsingTest {

    @Test
    fun dateRangeIncludesBothEndsAndIsEmptyWhenReversed() {
        val dates = LocalDateRangeIterator(LocalDate.of(2024, 1, 30), LocalDate.of(2024, 2, 1)).asSequence().toList()
        assertEquals(listOf(LocalDate.of(2024, 1, 30), LocalDate.of(2024, 1, 31), LocalDate.of(2024, 2, 1)), dates)
        assertFalse(LocalDateRangeIterator(LocalDate.of(2024, 2, 2), LocalDate.of(2024, 2, 1)).hasNext())
    }

    @Test
    fun latestDateOfAListIgnoresNullsAndIsEmptyForNone() {
        val latest = i0_2.B(listOf(LocalDate.of(2023, 5, 1), null, LocalDate.of(2024, 1, 2), LocalDate.of(2022, 12, 31)))
        assertEquals(Optional.of(LocalDate.of(2024, 1, 2)), latest)
        assertEquals(Optional.empty<LocalDate>(), i0_2.B(emptyList()))
    }

    @Test
    fun storedDateTimeRoundTripsAndNullStaysNull() {
        val dateTime = LocalDateTime.of(2024, 3, 31, 2, 30, 15, 123_000_000)
        assertEquals(dateTime, i0_2.z0(i0_2.C(dateTime)))
        assertEquals(-1L, i0_2.C(LocalDateTime.of(1969, 12, 31, 23, 59, 59, 999_000_000)))
        assertNull(i0_2.C(null))
        assertNull(i0_2.z0(null))
    }

    @Test
    fun headerLineSplitsAtTheFirstColon() {
        assertEquals(Pair("a", "b:c"), HeaderPairParser("a:b:c"))
        assertEquals(Pair("Accept", " text/html"), HeaderPairParser("Accept: text/html"))
        assertEquals(Pair("novalue", ""), HeaderPairParser("novalue"))
    }
}
