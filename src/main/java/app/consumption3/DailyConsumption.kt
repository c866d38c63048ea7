/*
 * A single day's consumption value, keyed by its calendar date.
 */
package app.consumption3

import java.time.LocalDate

interface DailyConsumption {
    val date: LocalDate
    val value: Double
}
