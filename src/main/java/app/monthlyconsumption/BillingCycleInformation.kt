/*
 * Immutable pair of billing cycle start and end dates, exposed as JVM fields.
 */
package app.monthlyconsumption

import java.time.LocalDate

data class BillingCycleInformation(@JvmField val billingCycleStartDate: LocalDate, @JvmField val billingCycleEndDate: LocalDate)
