/*
 * Describes one scheduled payment with its due date, Money amounts, state and optional skip
 * reason; the secondary constructor converts raw euro values and a numeric state code.
 */
package billing

import unit.Money
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime

data class Installment(
    val dueAt: LocalDate,
    val amount: Money,
    val pendingAmount: Money,
    val payedAmount: Money,
    val isChangeable: Boolean,
    val state: InstallmentState,
    val skipReason: InstallmentSkipReason?
) : Serializable {

    /**
     * A null pendingAmount defaults to the full amount and a null payedAmount to zero, so amount
     * 50.0 with both null gives pending 50 and payed 0.
     */
    constructor(
        dueDate: LocalDateTime,
        amount: Double,
        pendingAmount: Double?,
        payedAmount: Double?,
        isChangeable: Boolean,
        stateCode: Int,
        skipReason: InstallmentSkipReason?
    ) : this(
        dueDate.toLocalDate(),
        Money.fromEuros(amount),
        Money.fromEuros(pendingAmount ?: amount),
        Money.fromEuros(payedAmount ?: 0.0),
        isChangeable,
        when (stateCode) {
            // Any stateCode outside 0 to 2 falls to the else branch and throws
            // UnsupportedOperationException.
            0 -> InstallmentState.NOT_DUE
            1 -> InstallmentState.PAYED
            2 -> InstallmentState.PROCESSING
            else -> throw UnsupportedOperationException()
        },
        skipReason
    )

}
