/*
 * Drives the older personal drawer through RxJava. Contract and notification loads run on the io
 * scheduler and report back on the main scheduler, and every subscription goes into one
 * CompositeDisposable. reload refreshes the drawer and applies the current contract's menu.
 * refreshData and sync load the contracts first, and their failures share one handler that logs
 * the error, hides the loader and shows the sync error.
 */
package drawer

import account.AccountRepository
import app.billing.BillingRepository
import app.contract3.Contract
import app.repository.MeterReadingRepository
import app.scheduling.SchedulerProvider
import app.settings.AppSettingsStore
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import chat.ChatRepository
import config.AppConfiguration
import contract.ContractManager
import customer.CustomerRepository
import de.zalnolor.zuhauseplus.R
import deeplink.DeepLink
import insights.InsightsRepository
import invoices.InvoiceRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import menuitems.BadgeType
import meterreading.ApiEventHandler
import meterreading.ErrorHandler
import payment.PaymentRepository
import personalmenu.PersonalMenuItem
import reminder.CheckReminderStatusUseCase
import repository.ProductRepository
import session.AuthStore
import session.CustomerStore
import session.MekSessionManager
import storage.LocalStorage
import timber.log.Timber
import tracking.Analytics
import usecases.NotificationsUseCase

/**
 * The older drawer's presenter: loads the contracts and unread notifications, sets the menu and its
 * badge, opens deep links, and reloads when a sync finishes (it is registered for the sync broadcasts).
 */
class PersonalDrawerPresenter(
    val view: PersonalDrawerView,
    val productRepository: ProductRepository,
    val sessionManager: MekSessionManager,
    val customerStore: CustomerStore,
    val authStore: AuthStore,
    val appState: AppSettingsStore,
    val customerRepository: CustomerRepository,
    val analytics: Analytics,
    val appConfiguration: AppConfiguration,
    val schedulers: SchedulerProvider,
    val apiEventHandler: ApiEventHandler,
    val localStorage: LocalStorage,
    val contractManager: ContractManager,
    val billingRepository: BillingRepository,
    val paymentRepository: PaymentRepository,
    val meterReadingRepository: MeterReadingRepository,
    val invoiceRepository: InvoiceRepository,
    val chatRepository: ChatRepository,
    val reminderStore: CheckReminderStatusUseCase,
    val insightsRepository: InsightsRepository,
    val notificationsUseCase: NotificationsUseCase
) : BroadcastReceiver() {
    /**
     * Holds every subscription started here, so the owner can end them all at once.
     */
    val disposables = CompositeDisposable()
    /**
     * While this count is 0, updateBadge sets the badge to DISABLED; any positive count gives
     * NOTIFICATION.
     */
    var helpMessageCount = 0

    /**
     * Hiding the loader here keeps a failed refreshData from leaving the loader on screen.
     */
    val errorHandler = ErrorHandler { error ->
        Timber.e(error, "Loading the drawer failed")
        view.hideLoader()
        view.showMessageResource(R.string.sync_error)
    }

    /**
     * The intent is not inspected: any broadcast delivered here, whatever its action, leads to
     * reload.
     */
    override fun onReceive(context: Context, intent: Intent) = reload()

    fun currentContract(): Contract? = contractManager.currentContract()

    fun isLoggedIn(): Boolean = sessionManager.isLoggedIn()

    fun updateBadge() = view.updateMenuBadge(if (helpMessageCount > 0) BadgeType.NOTIFICATION else BadgeType.DISABLED)

    /** Loads the contracts again, then shows the current one. */
    fun refreshData() {
        view.showLoader()
        disposables.add(
            loadContracts().subscribe({
                view.hideLoader()
                // reload runs only after the contracts have finished loading, so the menu is
                // applied from the finished load.
                reload()
            }, errorHandler::handleError)
        )
    }

    /** Loads the contracts again and refreshes the menu with them. */
    fun sync() {
        // Unlike refreshData, this shows no loader and refreshes the drawer without applying a
        // contract's menu.
        disposables.add(loadContracts().subscribe({ view.refreshNavigationDrawer() }, errorHandler::handleError))
    }

    /**
     * Results are observed on the main scheduler because every callback that follows touches the
     * view.
     */
    private fun loadContracts() = contractManager.loadContracts()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())

    fun loadNotifications() {
        // A failed read becomes Result.None, so errors never reach the subscriber and end the same
        // way as an empty result.
        disposables.add(
            notificationsUseCase.readUnread()
                .onErrorReturnItem(NotificationsUseCase.Result.None)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe { result ->
                    view.hideLoader()
                    // An Unread result forces the notification badge; any other result leaves the
                    // choice to updateBadge, which checks helpMessageCount.
                    if (result is NotificationsUseCase.Result.Unread) view.updateMenuBadge(BadgeType.NOTIFICATION) else updateBadge()
                }
        )
    }

    fun reload() {
        view.refreshNavigationDrawer()
        load(currentContract())
    }

    /**
     * A null contract keeps the current menu type, and the cost and consumption item is shown
     * either way.
     */
    fun load(contract: Contract?) {
        if (contract != null) {
            view.setMenuType(contract.contractType)
        }
        view.showMenuItem(PersonalMenuItem.COST_CONSUMPTION)
    }

    fun handleIntent(intent: Intent?) {
        // A null intent, or one without data, opens nothing.
        val uri = intent?.data ?: return
        view.openDeepLink(DeepLink(uri))
    }

    fun handleIntentFor(intent: Intent?, contract: Contract?) {
        // The contract's menu is set before any deep link is opened.
        load(contract)
        handleIntent(intent)
    }

    fun onNewIntent(intent: Intent) = handleIntent(intent)

    fun onContractSet() = reload()

    fun signOut() {
        // A failed logout is only logged; the view is not told.
        disposables.add(sessionManager.logout().subscribe({}, { Timber.e(it, "Logout failed") }))
    }
}
