package billing.installment

import app.billing.BillingRepository
import app.contract3.ContractContainer
import app.contract3.PaymentMethod
import zalreria.PredictionRepository
import app.deferred.NotificationRepository
import installment.InstallmentRepository
import notification.AssignedNotification
import app.prognosis3.ForecastResult
import app.scheduling.SchedulerProvider
import billing.BankTransferDetails
import billing.DirectDebitDetails
import billing.PaymentMethodDetails
import billing.Installment
import billing.InstallmentInformation
import notification.AssignedNotificationRequestBody
import billing.SimpleInstallment
import io.reactivex.rxjava3.core.Single
import java.time.Clock
import java.util.Optional

class GetBrineNiaDataUseCase(
	val billingRepository: BillingRepository,
	private val extrapolationRepository: PredictionRepository,
	val installmentRepository: InstallmentRepository,
	private val remoteNotificationRepository: NotificationRepository,
	private val schedulerProvider: SchedulerProvider,
	val clock: Clock
) {
	/**
	 * Loads the overview of [contract]: the installments of the running billing period, whether the
	 * customer may change the installment, and the installment notifications. Installments that
	 * fail to load make the state Unavailable; a forecast or installment information that fails to
	 * load leaves the installment changeable. The contract's assigned notifications are fetched
	 * anew with the figures of the installment information and kept (the installment check reads
	 * them too); when that fails, the ones kept before are shown, none loads as none.
	 */
	operator fun invoke(contract: ContractContainer): Single<UseCaseResult> = (
		@Suppress("UNCHECKED_CAST")
		(extrapolationRepository.fetchContractData(contract, false) as Single<ForecastResult>)
			.flatMap(UpdateInstallmentFunction(this, contract)::invoke)
			.cache()
	).let { installmentInformation -> Single.zip(
		billingRepository.getBillingDatesWithFallback(contract.contractNumber)
			.flatMapObservable(FetchInstallmentsIfDueFunction(this, contract)::invoke)
			.firstOrError()
			.map { Optional.of(it) }
			.onErrorReturnItem(Optional.empty<List<Installment>>()),
		installmentInformation
			.map(ExtractInstallmentFunction::invoke)
			.onErrorReturnItem(false),
		installmentInformation
			.flatMapCompletable { fetchNotifications(contract, it) }
			.onErrorComplete()
			.andThen(remoteNotificationRepository.getAssignedNotifications(contract.contractNumber).first(emptyList()))
	) { installments, installmentProposal, notifications ->
		BuildOverviewFunction(this)(contract, installments.orElse(emptyList()), installmentProposal, notifications).let {
			if (installments.isPresent) it else it.copy(currentPeriodInstallments = InstallmentsState.Unavailable)
		}
	} }.subscribeOn(schedulerProvider.ioScheduler)

	/**
	 * The backend picks the contract's assigned notifications by its discharge amounts, the end of
	 * its billing period and its delivery start.
	 */
	private fun fetchNotifications(contract: ContractContainer, information: InstallmentInformation) =
		remoteNotificationRepository.postAssignedNotifications(contract.contractNumber, AssignedNotificationRequestBody(
			information.monthlyDischargeAmountInTurnus?.toEuros(),
			information.totalDischargeAmountInTurnus?.toEuros(),
			information.billingPeriod?.endInclusive ?: contract.billingPeriod.endInclusive,
			contract.deliveryPeriod.start,
			null
		))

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
				iban = bankingAccount?.iban,
				bankName = bankingAccount?.bankName
			)
			else -> BankTransferDetails()
		}
	}
}
