package app.installment

import java.time.LocalDate
import unit.Money

/**
 * The installment card: the next installment's due date and amount, each null when there is
 * none.
 */
data class InstallmentState(
    @JvmField val date: LocalDate?,
    @JvmField val amount: Money?
)
