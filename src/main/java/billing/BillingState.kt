package billing

import unit.Money

/**
 * The internal state of a [SimpleInstallment].
 */
sealed class BillingState {
    /**
     * Emitted when an installment is paid.
     */
    object Paid : BillingState()

    /**
     * Emitted when an installment is underpaid.
     *
     * @property pendingAmount The amount currently pending difference between paid and expected
     */
    data class Underpaid(val pendingAmount: Money) : BillingState()

    /**
     * Emitted when an installment is overpaid.
     *
     * @property totalPaidAmount The amount overpaid
     */
    data class Overpaid(val totalPaidAmount: Money) : BillingState()

    /**
     * Emitted when an installment is pending.
     *
     * @property isNext Whether this is the next pending payment
     */
    data class Pending(val isNext: Boolean) : BillingState()
}
