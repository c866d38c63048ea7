package billing

import billing.usage.DatePeriod
import java.time.LocalDate
import java.util.Optional
import unit.Money

/**
 * The payment information for a specific contract.
 *
 * @property contractNumber the contract number related to this information
 * @property installmentConsultationPossible if an installment consultation is possible at the moment
 * @property installmentRange the range of installment amount
 * @property errorReason the reason an error occurred when fetching the data
 * @property billingPeriod the billing period
 * @property currentInstallment the current monthly installment
 * @property pendingInstallmentsCount the number of payments due
 * @property bookedInstallmentAmountInPeriod the amount booked in the current billing period
 * @property suggestedInstallmentCheck the status of the payment
 * @property expectedRefundWithoutInstallmentChange (bis Saldenausgleich) the expected refund
 * /payment amount in the next invoice
 * @property recommendedInstallment the recommended installment
 * @property nextInstallmentDate the date of the next installment
 * @property customerIsBadPayer if the customer is marked as a bad payer
 * @property agreedTotalCost the "Vertragssumme"
 * @property refund the "Bis Schlussrechnung"
 * @property monthlyDischargeAmountInTurnus the amount the customer has discharged so far
 * @property totalDischargeAmountInTurnus the total amount the customer has after
 * discharging paying the customer contributions for this year
 */
data class InstallmentInformation(
    val contractNumber: String,
    val installmentConsultationPossible: Boolean?,
    val installmentRange: ClosedRange<Money>?,
    val errorReason: String?,
    val billingPeriod: DatePeriod?,
    val currentInstallment: Money?,
    val pendingInstallmentsCount: Int?,
    val bookedInstallmentAmountInPeriod: Money?,
    val suggestedInstallmentCheck: InstallmentCheckState,
    val recommendedInstallment: Money?,
    val expectedRefundWithoutInstallmentChange: Money?,
    val nextInstallmentDate: LocalDate?,
    val customerIsBadPayer: Boolean,
    val agreedTotalCost: Money?,
    val refund: Money?,
    val monthlyDischargeAmountInTurnus: Money?,
    val totalDischargeAmountInTurnus: Money?
) {
    // auxiliary constructor mapping the raw optional values
    @Suppress("LongParameterList")
    constructor(
        contractNumber: String?,
        installmentConsultationPossible: Boolean?,
        installmentLowerBorder: Optional<Double>?,
        installmentUpperBorder: Optional<Double>?,
        errorReason: String?,
        periodStart: LocalDate?,
        periodEnd: LocalDate?,
        currentInstallment: Optional<Double>?,
        pendingInstallmentsCount: Optional<Int>?,
        customerIsBadPayer: Optional<Boolean>?,
        bookedInstallmentAmountInPeriod: Optional<Double>?,
        suggestedInstallmentCheck: InstallmentCheckState,
        recommendedInstallment: Optional<Double>?,
        expectedRefundWithoutInstallmentChange: Optional<Double>?,
        nextInstallmentDate: LocalDate?,
        agreedTotalCost: Double?,
        refund: Double?,
        monthlyDischargeAmountInTurnus: Double?,
        totalDischargeAmountInTurnus: Double?
    ) : this(
        contractNumber = contractNumber ?: "",
        installmentConsultationPossible = installmentConsultationPossible,
        installmentRange = rangeOf(
            installmentLowerBorder,
            installmentUpperBorder
        ),
        errorReason = errorReason,
        billingPeriod = if (periodStart != null && periodEnd != null) {
            // The period is built only when both ends are known; a start without an end, or the
            // reverse, gives no period at all.
            DatePeriod(periodStart, periodEnd)
        } else {
            null
        },
        currentInstallment = currentInstallment.toMoney(),
        pendingInstallmentsCount = pendingInstallmentsCount?.orElse(null),
        bookedInstallmentAmountInPeriod = bookedInstallmentAmountInPeriod.toMoney(),
        suggestedInstallmentCheck = suggestedInstallmentCheck,
        recommendedInstallment = recommendedInstallment.toMoney(),
        expectedRefundWithoutInstallmentChange = expectedRefundWithoutInstallmentChange
            .toMoney(),
        nextInstallmentDate = nextInstallmentDate,
        customerIsBadPayer = customerIsBadPayer?.orElse(null) ?: false,
        agreedTotalCost = agreedTotalCost.toMoney(),
        refund = refund.toMoney(),
        monthlyDischargeAmountInTurnus = monthlyDischargeAmountInTurnus.toMoney(),
        totalDischargeAmountInTurnus = totalDischargeAmountInTurnus.toMoney()
    )

    /**
     * Let the user change the installment amount just with
     * the suggestedInstallmentCheck states [2, 3].
     */
    val isInstallmentCheckEnabled: Boolean get() {
        // The when lists every state without an else branch, so adding a state to
        // InstallmentCheckState fails to compile until it is placed on one side.
        return when (suggestedInstallmentCheck) {
            // Only the states with a suggestion let the user change the installment; every other state keeps
            // it fixed.
            InstallmentCheckState.REFUND_WITH_INSTALLMENT_SUGGESTION, InstallmentCheckState.SHORTFALL_WITH_INSTALLMENT_SUGGESTION -> true
            InstallmentCheckState.REFUND_WITHOUT_INSTALLMENT_SUGGESTION,
            InstallmentCheckState.SHORTFALL_WITHOUT_INSTALLMENT_SUGGESTION,
            InstallmentCheckState.UNKNOWN -> false
        }
    }

    /**
     * A recommended installment is offered only together with a suggestion.
     */
    val isRecommendationAvailable: Boolean
        get() = isInstallmentCheckEnabled

    val isCustomerBadPayer: Boolean
        get() = customerIsBadPayer

    /**
     * Private, so these conversion helpers stay usable only inside this class.
     */
    private companion object {
        /**
         * A null Optional and an empty Optional both yield null; Optional.of(12.5) becomes 12.5
         * euros via fromEuros.
         */
        fun Optional<Double>?.toMoney() = this
            ?.orElse(null)
            ?.let(Money.MoneyFactory::fromEuros)
        /**
         * Same conversion for plain nullable Doubles, used by the fields that arrive without an
         * Optional wrapper.
         */
        fun Double?.toMoney() = this?.let(Money.MoneyFactory::fromEuros)

        /**
         * A range exists only when both bounds are present; if either is null or empty the whole
         * range is null, never half-open.
         */
        fun rangeOf(lower: Optional<Double>?, upper: Optional<Double>?) =
            if (lower != null && lower.isPresent && upper != null && upper.isPresent) {
                // Bounds are converted separately, so lower 40.0 and upper 120.0 give the range 40
                // to 120 euros.
                val min = lower.get().let(Money.MoneyFactory::fromEuros)
                val max = upper.get().let(Money.MoneyFactory::fromEuros)
                (min..max)
            } else {
                null
            }
    }
}
