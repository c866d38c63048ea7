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
    val savedState: androidx.lifecycle.u_2,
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
}
