package app.monthlyconsumption

import java.time.LocalDate

/**
 * Start and end dates of one billing cycle; their order is not checked.
 */
data class BillingCycleInformation(val billingCycleStartDate: LocalDate, val billingCycleEndDate: LocalDate)
