package wrappers

import billing.usage.DatePeriod
import tracking.Tracker
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.random.Random

/**
 * Picks a day of the window at random, so that not every reminder falls on the same day.
 */
class SettingsWrapper(private val random: Random) : Tracker {

    override fun pickDate(period: DatePeriod): LocalDate {
        val days = ChronoUnit.DAYS.between(period.start, period.endInclusive)
        return period.start.plusDays(random.nextLong(days + 1))
    }
}
