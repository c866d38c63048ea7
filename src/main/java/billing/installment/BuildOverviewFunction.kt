/*
 * Maps raw installments into the overview result. Each installment becomes a SimpleInstallment in
 * list order, with its billing state chosen from its installment state and due date, while a local
 * variable keeps the first pending one so only it is marked next. The mapped list then gives the
 * next installment, whether the installment is changeable and whether any installments exist. The
 * notification list gives the first currently valid warning card and hint.
 */
package billing.installment

import app.contract3.ContractContainer
import notification.AssignedNotification
import notification.AssignedNotificationType
import billing.BillingState
import billing.Installment
import billing.InstallmentState
import billing.SimpleInstallment
import billing.installment.GetBrineNiaDataUseCase.Companion.toPaymentMethodDetails
import java.time.Instant
import java.time.LocalDate

class BuildOverviewFunction(
	private val useCase: GetBrineNiaDataUseCase
) {
	/**
	 * The instant and the date both come from the use case's clock, so due dates and notification
	 * validity are judged at the same moment.
	 */
	operator fun invoke(
		contract: ContractContainer,
		allInstallments: List<Installment>,
		installmentProposal: Boolean,
		notifications: List<AssignedNotification>
	): GetBrineNiaDataUseCase.UseCaseResult = (
			Instant.now(useCase.clock) to LocalDate.now(useCase.clock)
	).let { (now, today) ->
		// Only the first future pending installment is flagged as the next one
		var firstPending: BillingState.Pending? = null
		allInstallments.map {
			SimpleInstallment(
				dueDate = it.dueAt,
				amount = it.amount,
				state = when (it.state) {
					InstallmentState.PAYED -> BillingState.Paid
					InstallmentState.NOT_DUE -> when {
						// Not marked paid but due today or earlier counts as underpaid by its
						// pending amount; for example, with today the 15th, an installment due on
						// the 1st lands here.
						it.dueAt <= today -> BillingState.Underpaid(
							pendingAmount = it.pendingAmount
						)
						firstPending == null -> BillingState.Pending(
							isNext = true
						).also {
							firstPending = it
						}
						else -> BillingState.Pending(false)
					}
					InstallmentState.PROCESSING -> when {
						it.pendingAmount.isZero -> BillingState.Underpaid(
							pendingAmount = it.pendingAmount
						)
						else -> BillingState.Overpaid(
							totalPaidAmount = it.payedAmount
						)
					}
				},
				skipReason = it.skipReason
			)
		}.let { currentPeriodInstallments ->
			val nextInstallment = currentPeriodInstallments.firstOrNull {
				// This is independent of the isNext flag: a skipped installment can carry that
				// flag yet be passed over here.
				it.dueDate > today && it.skipReason == null
			}
			GetBrineNiaDataUseCase.UseCaseResult(
				paymentMethodDetails = contract.toPaymentMethodDetails(),
				currentPeriodInstallments = when {
					currentPeriodInstallments.isNotEmpty() -> GetBrineNiaDataUseCase.InstallmentsState.Available(
						installments = currentPeriodInstallments
					)
					else -> GetBrineNiaDataUseCase.InstallmentsState.NoInstallments
				},
				nextInstallment = nextInstallment,
				installmentChangeable = nextInstallment != null && !installmentProposal,
				warningCardNotification = notifications.firstOrNull {
					it.type == AssignedNotificationType.WARNING_CARD_INSTALLMENT &&
							now in it.validity
				},
				hintNotification = notifications.firstOrNull {
					it.type == AssignedNotificationType.HINT_INSTALLMENT_LIST &&
							now in it.validity
				}
			)
		}
	}
}
