/*
 * Holds fixed campaign date periods: an October pair and an April pair. In each pair the early
 * window shares the start and ends a few days sooner.
 */
package campaign

import billing.usage.DatePeriod
import java.time.LocalDate

object CampaignDates {

    val octoberWindow = DatePeriod(LocalDate.of(2022, 10, 10), LocalDate.of(2022, 10, 31))
    val earlyOctoberWindow = DatePeriod(LocalDate.of(2022, 10, 10), LocalDate.of(2022, 10, 28))
    val aprilWindow = DatePeriod(LocalDate.of(2023, 4, 5), LocalDate.of(2023, 4, 30))
    val earlyAprilWindow = DatePeriod(LocalDate.of(2023, 4, 5), LocalDate.of(2023, 4, 27))
}
