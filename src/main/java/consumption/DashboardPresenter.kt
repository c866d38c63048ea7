/*
 * Drives the consumption dashboard's reactions to user input: it answers card taps, link clicks
 * and callbacks from the dashboard's cards and passes the results to the ConsumptionView. The
 * campaign state in welvaVioState is written by StateDataHandler and read by onTap, which either
 * loads the campaign's conditions or only navigates. Both network paths show progress first, turn
 * failures into UI states and add their subscription to the shared composite disposable.
 * StateDataHandler and ErrorHandler reach back into the public fields, so changing those fields
 * affects those classes too.
 */
package consumption

import lockscreen.PendingActionQueue
import app.tracking2.TrackingEvent
import android.net.Uri
import androidx.lifecycle.i0_2
import app.interaction.ComponentBase
import statecard.LinkClickListener
import app.consumption.ContractDataSource
import app.fennetro.FenneTroCallbacks
import app.fennetro.FenneTroData
import de.zalnolor.zuhauseplus.R
import zendaria.ZendaRiaCardListener
import app.ui3.ContractActionListener
import app.bririro.presenter.BririRoNavigator
import app.bririro.presenter.GasInfoIViewData
import app.torbevel.WelvaVioInteractor
import app.welvavio.WelvaVioCardListener
import app.welvavio.result.WelvaVioResultArguments
import app.mapping.DeepLinkResolver
import app.mapping.NotificationsViewModel
import app.mapping.NotificationsViewModel.NotificationsUiState
import app.notify.NotificationSender
import allnotifications.AllNotificationsArguments
import notification.dto.AllRemoteNotificationContainerDto
import notification.dto.AllRemoteNotificationDto
import notification.dto.AllRemoteNotificationGroupDto
import app.prognosis3.ForecastCertainty
import app.velbevex.VelbeVexScheduler
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import app.time.DateProvider
import app.tracking.TrackingController
import app.installment.InstallmentErrorHandler
import app.torbevel.WelvaVioInteractor.WelvaVioResult
import events.WelvaVioStepsArguments
import condition.ConditionResultDto
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.logging.AppLogger
import app.mapping.NotificationsAvailableMapper
import com.bravara.zuhauseplus.model.RepositoryException
import java.io.IOException

/**
 * Implements the listener interfaces of the dashboard's cards, so the same instance can be handed
 * to a card as its callback target, as StateDataHandler does with the warning card.
 */
class DashboardPresenter(
    val view: ConsumptionView,
    val dataInteractor: ContractDataSource,
    val schedulerProvider: SchedulerProvider,
    val errorHandler: InstallmentErrorHandler,
    viewActionQueue: ContractActionListener,
    settingsStore: ContractSettingsStore,
    val dataLoader: ConsumptionInteractor,
    val actionQueue: PendingActionQueue,
    val timeProvider: DateProvider,
    val userSettingsStore: UserPreferencesContract,
    val tracker: TrackingController,
    val localNotificationRepository: NotificationSender,
    val contractProvider: ContractDataSource,
    val reminderService: VelbeVexScheduler,
    val welvaVioInteractor: WelvaVioInteractor,
    val notificationsInteractor: NotificationsViewModel,
    val linkResolver: DeepLinkResolver
) : ComponentBase(), LinkClickListener, FenneTroCallbacks, BririRoNavigator, WelvaVioCardListener,
    ZendaRiaCardListener {

    /**
     * Set by StateDataHandler on every load. It stays null until the first load, and
     * onWelvaVioClicked does nothing while it is null or NoCampaign.
     */
    var welvaVioState: ConsumptionDataSecond? = null

    /**
     * The view action listener under another name. StateDataHandler calls its primary and
     * secondary actions for empty-data forecast states.
     */
    val forecastStateHandler: ContractActionListener = viewActionQueue

    /**
     * Read for the reminder frequency in showCertainty and for stored fix request addresses in
     * StateDataHandler.
     */
    val contractSettings: ContractSettingsStore = settingsStore

    /**
     * The load subscriptions of the screen; the fragment clears them when its view goes.
     */
    val disposables: CompositeDisposable
        get() = compositeDisposable

    /**
     * Exposes the constructor's scheduler provider read-only under another name.
     */
    val schedulers: SchedulerProvider
        get() = schedulerProvider

    /**
     * Dialogs of the dashboard wait in this queue; a dialog's result frees it for the next.
     */
    val dialogState: PendingActionQueue
        get() = actionQueue

    /**
     * Closes the dashboard view. onRefresh does the same.
     */
    fun onDismissClicked() {
        view.dismiss()
    }

    // The cost tile's link under an uncertain forecast opens the prognosis steps.
    override fun onRefresh() {
        // Refresh performs no reload here; it only dismisses the view through onDismissClicked.
        onDismissClicked()
    }

    override fun showCertainty(certainty: ForecastCertainty) {
        // Without a current contract nothing is shown at all. A reminder counts as set only when
        // notifications are enabled and a frequency is stored for the contract number, so enabled
        // notifications with no stored frequency give false.
        val contract = dataInteractor.currentContract() ?: return
        val hasReminder = localNotificationRepository.areNotificationsEnabled() &&
            contractSettings.getReminderFrequency(contract.contractNumber) != null
        view.showCertainty(certainty, hasReminder)
    }

    override fun onLinkClick(linkTarget: String) {
        // Only an Ignore result from the resolver shows the no suitable app message; every other
        // result gets no feedback here.
        if (linkResolver.resolveUri(Uri.parse(linkTarget)) is DeepLinkResolver.DeepLinkAction.Ignore) {
            view.showErrorMessage(R.string.uri_laucher_no_suitable_app)
        }
    }

    override fun trackEvent(event: TrackingEvent) {
        // Events from the cards go straight to the tracking controller.
        tracker.logEvent(event)
    }

    override fun onCardClick() {
        // Progress is shown before the request and hidden in doFinally, so it goes away on
        // success, on a mapped error and on disposal alike.
        view.showProgress()
        val interactor = notificationsInteractor
        // The repository call runs on the io scheduler and its results arrive on the main thread.
        // onErrorReturn turns every failure into a UI state, so the subscriber never sees an error
        // from this chain. A RepositoryException keeps its display message, and an IOException
        // becomes Idle, which the subscriber shows as no network connection.
        val notifications = interactor.remoteNotificationRepository.getAllNotifications()
            .map<NotificationsUiState>(NotificationsAvailableMapper)
            .onErrorReturn { error ->
                when (error) {
                    is RepositoryException -> NotificationsUiState.UnknownError(error.displayMessage)
                    // A missing connection is no error of its own and is not logged.
                    is IOException -> NotificationsUiState.Idle
                    else -> {
                        // Only unexpected errors are logged. They reach the user as the generic
                        // unknown error text because their display message is null.
                        AppLogger.error("Failed to get all notifications", error)
                        NotificationsUiState.UnknownError(null)
                    }
                }
            }
            .subscribeOn(interactor.schedulerProvider.io())
            .observeOn(interactor.schedulerProvider.mainThread())
        // The stream is wrapped together with the presenter's scheduler provider and an error
        // callback that hands throwables to ErrorHandler. ErrorHandler forwards them, with the
        // view, to the installment error handler.
        val disposable = i0_2.y(notifications, schedulerProvider) { ErrorHandler(this).invoke(it) }
            .doFinally { view.hideProgress() }
            .subscribe { result ->
                when (result) {
                    is NotificationsUiState.NotificationsAvailable -> {
                        // The domain container is copied field by field into DTOs, keeping group
                        // and item order, before the all notifications screen is opened with them.
                        val overview = result.container
                        val viewData = AllRemoteNotificationContainerDto(
                            overview.title,
                            overview.description,
                            overview.notificationGroups.map { group ->
                                AllRemoteNotificationGroupDto(
                                    group.title,
                                    group.notifications.map { item ->
                                        AllRemoteNotificationDto(item.title, item.description, item.linkTitle, item.link)
                                    }
                                )
                            }
                        )
                        view.showCampaign(AllNotificationsArguments(viewData))
                    }
                    is NotificationsUiState.Idle ->
                        view.showErrorMessage(R.string.error_no_network_connection)
                    is NotificationsUiState.UnknownError -> {
                        // A null display message, as produced for logged unexpected errors, falls
                        // back to the generic string resource.
                        val message = result.displayMessage
                        if (message != null) {
                            view.showErrorMessage(message)
                        } else {
                            view.showErrorMessage(R.string.unknown_error_message)
                        }
                    }
                }
            }
        // Added to the presenter's composite disposable, so clearing it cancels a request still in
        // flight.
        compositeDisposable.add(disposable)
    }

    override fun onTap() {
        val contract = dataInteractor.currentContract() ?: return
        // The property is read once into a local so the smart casts below hold. States other than
        // the three campaign kinds match no branch.
        val state = welvaVioState
        // Only an available campaign loads the campaign's conditions for the steps to join it.
        // Joined and finished campaigns only navigate.
        if (state is WelvaVioCampaignAvailable) {
            view.showProgress()
            val interactor = welvaVioInteractor
            val contractNumber = contract.contractNumber
            val welvaVioCampaignId = state.campaignId
            // Failures are mapped to a result by the interactor, so the subscriber handles them
            // like any other result. The result arrives on the main thread.
            val disposable = interactor.loadConditions(contractNumber, welvaVioCampaignId)
                .subscribe { result ->
                    view.hideProgress()
                    // hideProgress has already run for every branch, including errors.
                    when (result) {
                        is WelvaVioResult.Success -> {
                            // The steps screen gets the campaign id from the result rather than
                            // from the tapped state, plus eligibility and each condition with its
                            // text and whether it is complied with.
                            val resultSet = result.resultSet
                            val arguments = WelvaVioStepsArguments(
                                result.welvaVioCampaignId,
                                resultSet.isEligible,
                                resultSet.results.map { ConditionResultDto(it.type, it.displayText, it.isComplied) }
                            )
                            view.showConsumptionSeries(arguments)
                        }
                        is WelvaVioResult.WelvaVioLoading ->
                            view.showErrorMessage(R.string.error_no_network_connection)
                        is WelvaVioResult.UnknownError -> {
                            // As with all notifications, a null display message falls back to the
                            // generic unknown error text. WelvaVioLoading is shown as the no
                            // network message.
                            val message = result.displayMessage
                            if (message != null) {
                                view.showErrorMessage(message)
                            } else {
                                view.showErrorMessage(R.string.unknown_error_message)
                            }
                        }
                    }
                }
            // This subscription is owned the same way as the notifications request: it lives in
            // the shared composite disposable.
            compositeDisposable.add(disposable)
        } else if (state is WelvaVioCampaignJoined) {
            // status 1 only shows the info, statuses 2 and 3 open the result screen
            when (state.result) {
                // Status 1 of a joined campaign shows the prompt. Any status outside 1 to 3 does
                // nothing.
                1 -> view.showCampaignPrompt()
                2, 3 -> view.showForecast(WelvaVioResultArguments(state.campaignId, state.reaction, state.result))
            }
        } else if (state is WelvaVioCampaignFinished) {
            // A finished campaign has no prompt. Only statuses 2 and 3 open the result screen with
            // the stored reaction and result, so status 1 does nothing.
            when (state.result) {
                2, 3 -> view.showForecast(WelvaVioResultArguments(state.campaignId, state.reaction, state.result))
            }
        }
    }

    /**
     * The remaining callbacks only forward the card data to the matching view method.
     */
    override fun showFenneTroData(fenneTroData: FenneTroData) {
        view.showFenneTroDetails(fenneTroData)
    }

    override fun showSubtitle(subtitle: String) {
        view.showSubtitle(subtitle)
    }

    override fun showGasInfo(gasInfo: GasInfoIViewData) {
        view.showGasInfo(gasInfo)
    }
}
