/*
 * Predicate that keeps dates on or after the shared cycle's start date.
 */
package app.monthlyconsumption

import java.time.LocalDate

class StartDateFilter(private val cycle: BillingCycleState) : Function1<LocalDate, Boolean> {
    override fun invoke(date: LocalDate) =
        !date.isBefore(cycle.billingCycleStartDate)
}
