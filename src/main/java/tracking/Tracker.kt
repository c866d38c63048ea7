package tracking

import billing.usage.DatePeriod
import java.time.LocalDate

/**
 * Picks the day within a campaign window on which a calendar reminder is set.
 */
interface Tracker {
    fun pickDate(period: DatePeriod): LocalDate
}
