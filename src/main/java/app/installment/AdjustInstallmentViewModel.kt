package app.installment

import app.consumption.ContractDataSource
import app.velbevex.VelbeVexScheduler
import app.format2.DisplayFormatter
import app.format2.DisplayText
import app.interaction.ComponentBase
import app.notify.NotificationSender
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.billing.BillingRepository
import app.contract3.ContractContainer
import app.contract3.PaymentMethod
import billing.BillingPeriod
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.util.Optional
import reminder.CheckReminderStatusUseCase

/**
 * Holds the screen's collaborators; ScreenFinishAction and SaveFailureHandler read view, tracker
 * and savedState from here.
 */
class AdjustInstallmentViewModel(
    val view: AdjustInstallmentView,
    val dataInteractor: ContractDataSource,
    val installmentInteractor: InstallmentInteractor,
    val schedulerProvider: SchedulerProvider,
    val billingRepository: BillingRepository,
    val savedState: InstallmentErrorHandler,
    val tracker: AdjustInstallmentActions,
    val localNotificationRepository: NotificationSender,
    settingsStore: ContractSettingsStore,
    val configRepository: VelbeVexScheduler,
    displayFormatter: DisplayFormatter
) : ComponentBase() {

    /**
     * Starts null and holds the DTO once assigned.
     */
    var arguments: InstallmentCheckDto? = null

    /**
     * analyticsTracker is the settingsStore parameter under another name, as reminderScheduler is
     * displayFormatter.
     */
    val analyticsTracker: ContractSettingsStore = settingsStore

    val reminderScheduler: DisplayText = displayFormatter

    // Members the activity reads under its own names.
    var data: InstallmentCheckDto?
        get() = arguments
        set(value) {
            arguments = value
        }

    val installmentTracker: AdjustInstallmentViewModel
        get() = this

    val contractProvider: AdjustInstallmentViewModel
        get() = this

    val billingPeriodRepository: AdjustInstallmentViewModel
        get() = this

    val installmentRepository: AdjustInstallmentViewModel
        get() = this

    val errorHandler: InstallmentErrorHandler
        get() = savedState

    val disposables: Any
        get() = component

    val checkReminderStatus = CheckReminderStatusUseCase(localNotificationRepository, analyticsTracker)

    fun trackScreenShown() = tracker.saveInstallment()

    fun trackCancelTap() = tracker.onCancelTap()

    fun trackSaveTap() = tracker.onSaveTap()

    fun trackSaveError() = tracker.onSaveError()

    fun getSelectedContract(): ContractContainer? = dataInteractor.getCurrentContract()

    fun getLastBillingPeriod(contractNumber: String): Single<Optional<BillingPeriod>> =
        billingRepository.getLatestBillingDate(contractNumber)

    /**
     * The new amount goes to the server with the last billing period's document number.
     */
    fun saveInstallment(contractNumber: String, installment: Int, documentNumber: String): Completable =
        installmentInteractor.fetchInstallment(contractNumber, installment, documentNumber)

    /**
     * An uncertain forecast explains itself; the dialog says whether a meter-reading reminder is on
     * for the current contract.
     */
    fun onUncertainActionTap(data: InstallmentCheckDto) {
        val contract = dataInteractor.getCurrentContract()
        val hasReminder = contract != null && localNotificationRepository.areNotificationsEnabled() &&
            analyticsTracker.getReminderTime(contract.contractNumber) != null
        view.showContract(data.certainty, hasReminder)
    }

    /**
     * The saved amount is tracked against the recommendation, then the saved dialog names the next
     * due date and the way the installment is paid (SaveRepaymentRunnable is the shrunk form of
     * this step); a payment method that is neither throws before the dialog shows.
     */
    fun onInstallmentSaved(installment: Int, recommendedInstallment: Int?, nextInstallmentDate: LocalDate?, contract: ContractContainer) {
        val paymentMethod = when (contract.paymentMethod) {
            PaymentMethod.DIRECT_DEBIT -> "Bankeinzug"
            PaymentMethod.BANK_TRANSFER -> "\u00dcberweisung"
            else -> throw NoWhenBranchMatchedException()
        }
        tracker.onSaveSuccess(installment, recommendedInstallment)
        view.showInstallmentDialog(
            nextInstallmentDate?.let { DisplayFormatter.FORMATTER_DATE_SHORT.format(it) },
            installment,
            paymentMethod
        )
    }
}
