/*
 * Runs LocalizedFormatter under Robolectric so it can read the application's resources, paired
 * with a DisplayFormatter on a fixed clock so that texts depending on today are repeatable. Each
 * test compares the German display texts for amounts, energies, percentage changes, dates and
 * billing periods with literal strings.
 */
package names

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.format2.DisplayFormatter
import app.ui.common.LocalizedFormatter
import billing.usage.DatePeriod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import unit.Energy
import unit.Money
import unit.Percentage

/** The texts the screens show for money, energy, changes, dates and billing periods (LocalizedFormatter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayTextsTest {

    // 1 March 2024, 09:30 in Berlin.
    private val clock = Clock.fixed(Instant.parse("2024-03-01T08:30:00Z"), ZoneId.of("Europe/Berlin"))
    /**
     * Both collaborators see the same fixed clock, so "today" is 1 March 2024 and the current
     * Berlin time is 09:30.
     */
    private val formatter = LocalizedFormatter(RuntimeEnvironment.getApplication(), DisplayFormatter(clock))

    @Test
    fun moneyEnergyAndChanges() {
        // Whole-euro amounts drop the decimals, while 1234 cents print with a decimal comma and
        // two places. Null gives an empty string rather than an exception.
        assertEquals("12 €", formatter.formatEuroAmount(Money(1200)))
        assertEquals("12,34 €", formatter.formatEuroAmount(Money(1234)))
        // The compact form rounds 12.50 € half up to 13 and leaves out the space before the euro
        // sign.
        assertEquals("13€", formatter.formatEuroCompact(Money(1250)))
        assertEquals("", formatter.formatEuroAmount(null))
        // 1234.5 kWh rounds to 1235. Changes always carry a sign, so 0.2 rounds to 0 and still
        // gets a plus.
        assertEquals("1235 kWh", formatter.formatKilowattHours(Energy(1234.5)))
        assertEquals("+0%", formatter.formatPercentChange(Percentage(0.2)))
        assertEquals("+25%", formatter.formatPercentChange(Percentage(25.0)))
        assertEquals("-3%", formatter.formatPercentChange(Percentage(-3.0)))
    }

    @Test
    fun datesAreTodayOrTheDayAndTimesOnlyForToday() {
        // 1 March is the clock's date, hence "Heute". 29 February 2024 exists because 2024 is a
        // leap year, and it prints as a plain date.
        assertEquals("Heute", formatter.formatDate(LocalDate.of(2024, 3, 1)))
        assertEquals("29.02.2024", formatter.formatDate(LocalDate.of(2024, 2, 29)))
        // 08:30Z is 09:30 in Berlin (UTC+1 in winter), and a time of today gets "Uhr". 22:30Z on
        // 29 February is 23:30 in Berlin and still that day, so it gets date and time instead.
        assertEquals("09:30 Uhr", formatter.formatDateTime(Instant.parse("2024-03-01T08:30:00Z")))
        assertEquals("29.02.2024 23:30", formatter.formatDateTime(Instant.parse("2024-02-29T22:30:00Z")))
    }

    @Test
    fun billingPeriodsPrintTheSharedPartsOnce() {
        val sameMonth = DatePeriod(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 1, 31))
        val sameYear = DatePeriod(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 3, 31))
        val twoYears = DatePeriod(LocalDate.of(2023, 10, 1), LocalDate.of(2024, 9, 30))
        val oneDay = DatePeriod(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 1, 1))
        // Parts shared by start and end are written once: month and year for a January period,
        // only the year for January to March, nothing across two years. A one-day period prints a
        // single date.
        assertEquals("1. bis 31. Januar 2024", formatter.formatPeriod(sameMonth))
        assertEquals("1. Januar bis 31. März 2024", formatter.formatPeriod(sameYear))
        assertEquals("1. Oktober 2023 bis 30. September 2024", formatter.formatPeriod(twoYears))
        assertEquals("1. Januar 2024", formatter.formatPeriod(oneDay))
        // The short form always prints both dates in full, with two-digit years.
        assertEquals("01.10.23 - 30.09.24", formatter.formatPeriodShort(twoYears))
    }
}
