/*
 * Aggregated sum and average for one dated period between start and end.
 */
package app.consumption3

import java.time.LocalDate

interface PeriodStatistics {
    val startDate: LocalDate
    val endDate: LocalDate
    val date: LocalDate

    val sum: Double
    val average: Double
}
