package billing.installment

import app.billing.BillingRepository
import app.contract3.ContractContainer
import app.contract3.PaymentMethod
import zalreria.PredictionRepository
import app.deferred.NotificationRepository
import installment.InstallmentRepository
import app.notification.AssignedNotification
import app.scheduling.SchedulerProvider
import billing.BankTransferDetails
import billing.DirectDebitDetails
import billing.PaymentMethodDetails
import billing.SimpleInstallment
import java.time.Clock

class GetBrineNiaDataUseCase(
	val billingRepository: BillingRepository,
	private val extrapolationRepository: PredictionRepository,
	val installmentRepository: InstallmentRepository,
	private val remoteNotificationRepository: NotificationRepository,
	private val schedulerProvider: SchedulerProvider,
	val clock: Clock
) {
	/**
	 * Everything the installment overview shows. nextInstallment is null when no unskipped
	 * installment falls after today.
	 */
	data class UseCaseResult(
		val paymentMethodDetails: PaymentMethodDetails,
		val currentPeriodInstallments: InstallmentsState,
		val nextInstallment: SimpleInstallment?,
		val installmentChangeable: Boolean,
		val warningCardNotification: AssignedNotification?,
		val hintNotification: AssignedNotification?,
	)

	/**
	 * Available always holds a non-empty list. An empty list maps to NoInstallments.
	 */
	sealed class InstallmentsState {
		data class Available(
			val installments: List<SimpleInstallment>
		): InstallmentsState()

		object NoInstallments: InstallmentsState()
		object Unavailable: InstallmentsState()
	}

	companion object {
		/**
		 * The when covers every payment method. Missing banking account details become null IBAN
		 * and bank name.
		 */
		fun ContractContainer.toPaymentMethodDetails(): PaymentMethodDetails = when(paymentMethod) {
			PaymentMethod.DIRECT_DEBIT -> DirectDebitDetails(
				bankAccountNumber = bankingAccount?.iban,
				bankName = bankingAccount?.bankName
			)
			PaymentMethod.BANK_TRANSFER -> BankTransferDetails()
		}
	}
}
