package billing

import unit.Money
import java.time.LocalDate

/**
 * Simplified representation of an installment.
 *
 * @property dueAt the date it is due at
 * @property amount the amount due
 * @property state the state the booking is in
 * @property skipReason the reason this installment is skipped, if any
 */
data class SimpleInstallment(
    val dueDate: LocalDate,
    val amount: Money,
    val state: BillingState,
    val skipReason: InstallmentSkipReason?
)
