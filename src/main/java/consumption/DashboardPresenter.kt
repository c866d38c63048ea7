package consumption

import lockscreen.PendingActionQueue
import app.tracking2.TrackingEvent
import android.net.Uri
import androidx.lifecycle.i0_2
import androidx.lifecycle.u_2
import app.interaction.ComponentBase
import callbacks.ErrorCallback
import statecard.LinkClickListener
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import app.consumption.ContractDataSource
import contracts.ContractRepository
import app.fennetro.FenneTroCallbacks
import app.fennetro.FenneTroData
import de.zalnolor.zuhauseplus.R
import zendaria.ZendaRiaCardListener
import errormapping.ResultErrorMapper
import app.ui3.ContractActionListener
import forecasterrors.ForecastStateHandler
import app.bririro.presenter.BririRoNavigator
import app.bririro.presenter.GasInfoViewData
import app.torbevel.WelvaVioInteractor
import welvavio.JoinResultMapper
import app.welvavio.WelvaVioCardListener
import gasbonusdata.WelvaVioRepositoryImpl
import gasbonusdata.WelvaVioResponseMapper
import gasbonusjoined.WelvaVioJoinedArguments
import app.welvavio.result.WelvaVioResultArguments
import gasbonusui.WelvaVioOptionViewData
import app.mapping.DeepLinkResolver
import interactors.NotificationsErrorMapper
import interactors.NotificationsInteractor
import interactors.NotificationsSuccessMapper
import app.notify.NotificationSender
import notificationsscreen.NotificationsArguments
import notificationsui.NotificationGroupViewData
import notificationsui.NotificationItemViewData
import notificationsui.NotificationsViewData
import app.prognosis3.ForecastCertainty
import app.velbevex.VelbeVexScheduler
import app.scheduling.SchedulerProvider
import settings.ContractSettings
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import time.TimeProvider
import app.tracking.TrackingController

/**
 * Presenter for the consumption dashboard. It implements the card and tile listener interfaces, so
 * the views can pass clicks straight back to it.
 */
class DashboardPresenter(
    val view: ConsumptionView,
    val dataInteractor: ContractDataSource,
    val schedulerProvider: SchedulerProvider,
    val errorHandler: u_2,
    viewActionQueue: ContractActionListener,
    settingsStore: ContractSettingsStore,
    val stateMapper: ForecastStateMapper,
    val actionQueue: PendingActionQueue,
    val timeProvider: TimeProvider,
    val userSettingsStore: UserPreferencesContract,
    val tracker: TrackingController,
    val localNotificationRepository: NotificationSender,
    contractRepository: ContractRepository,
    val bonusRepository: VelbeVexScheduler,
    val welvaVioInteractor: WelvaVioInteractor,
    val notificationsInteractor: NotificationsInteractor,
    val linkResolver: DeepLinkResolver
) : ComponentBase(), LinkClickListener, FenneTroCallbacks, BririRoNavigator, WelvaVioCardListener,
    ZendaRiaCardListener {

    /**
     * Set by StateDataHandler on every load. It stays null until the first load, and
     * onWelvaVioClicked does nothing while it is null or NoCampaign.
     */
    var welvaVioState: WelvaVioState? = null

    /**
     * viewActionQueue is used here as the handler that shows forecast hints and states.
     */
    val forecastStateHandler: ForecastStateHandler = viewActionQueue

    val contractSettings: ContractSettings = settingsStore

    override fun onDismissClicked() {
        view.dismiss()
    }

    override fun onForecastCertaintyClicked(certainty: ForecastCertainty) {
        // Without a current contract the click is ignored.
        val contract = dataInteractor.currentContract() ?: return
        // A reminder counts only when notifications are enabled and a reminder exists for this
        // contract number. Either condition alone gives false.
        val hasReminder = localNotificationRepository.areNotificationsEnabled() &&
            contractSettings.findReminder(contract.number) != null
        view.showForecastCertainty(certainty, hasReminder)
    }

    override fun onLinkClicked(linkTarget: String) {
        // Only NoSuitableApp produces an error message; every other launch result is left to the
        // resolver.
        if (linkResolver.launch(Uri.parse(linkTarget)) is DeepLinkResolver.Result.NoSuitableApp) {
            view.showError(R.string.uri_laucher_no_suitable_app)
        }
    }

    override fun onTrackingEvent(event: TrackingEvent) {
        tracker.track(event)
    }

    override fun onNotificationsClicked() {
        view.showLoading()
        val interactor = notificationsInteractor
        // onErrorReturn turns failures into a Result, so the subscriber below sees Success,
        // NoNetwork or Error instead of an error signal. The fetch runs on io and the result
        // arrives on the main thread.
        val notifications = interactor.repository.getAllNotifications()
            .map(NotificationsSuccessMapper)
            .onErrorReturn(NotificationsErrorMapper(interactor, 0))
            .subscribeOn(interactor.schedulers.io())
            .observeOn(interactor.schedulers.mainThread())
        val disposable = i0_2.y(notifications, schedulerProvider, ErrorCallback(this, 2))
            .doFinally(PresenterCallback(this, 0))
            .subscribe { result ->
                when (result) {
                    is NotificationsInteractor.Result.Success -> {
                        val overview = result.overview
                        // Copies the overview into view data, keeping the order of the groups and
                        // of the items within each group.
                        val viewData = NotificationsViewData(
                            overview.title,
                            overview.description,
                            overview.groups.map { group ->
                                NotificationGroupViewData(
                                    group.title,
                                    group.items.map { item ->
                                        NotificationItemViewData(item.id, item.title, item.message, item.date)
                                    }
                                )
                            }
                        )
                        view.openNotifications(NotificationsArguments(viewData))
                    }
                    is NotificationsInteractor.Result.NoNetwork ->
                        view.showError(R.string.error_no_network_connection)
                    is NotificationsInteractor.Result.Error -> {
                        // The server's message is shown when present; otherwise a generic text is
                        // used.
                        val message = result.message
                        if (message != null) {
                            view.showErrorMessage(message)
                        } else {
                            view.showError(R.string.unknown_error_message)
                        }
                    }
                }
            }
        // Kept in compositeDisposable so the request can be disposed together with the presenter's
        // other subscriptions.
        compositeDisposable.add(disposable)
    }

    override fun onWelvaVioClicked() {
        val contract = dataInteractor.currentContract() ?: return
        // A local copy is needed because a mutable property cannot be smart cast.
        val state = welvaVioState
        // Only an available campaign triggers a network join. Joined and finished campaigns only
        // navigate.
        if (state is WelvaVioCampaignAvailable) {
            view.showLoading()
            val interactor = welvaVioInteractor
            val contractNumber = contract.number
            val welvaVioCampaignId = state.campaignId
            // This cast throws ClassCastException for any other repository implementation.
            val repository = interactor.repository as WelvaVioRepositoryImpl
            // Join failures are mapped to a Result by ResultErrorMapper, so the subscriber handles
            // them like any other result.
            val disposable = repository.api.joinCampaign(contractNumber, welvaVioCampaignId).n()
                .cast(ApiResponse::class.java)
                .map(WelvaVioResponseMapper(repository))
                .map(JoinResultMapper(welvaVioCampaignId))
                .onErrorReturn(ResultErrorMapper(interactor, 3))
                .subscribeOn(interactor.schedulers.io())
                .observeOn(interactor.schedulers.mainThread())
                .subscribe { result ->
                    view.hideLoading()
                    // hideLoading has already run for every branch, including errors.
                    when (result) {
                        is WelvaVioInteractor.Result.Success -> {
                            val details = result.details
                            val arguments = WelvaVioJoinedArguments(
                                result.title,
                                details.isJoined,
                                details.options.map { option ->
                                    WelvaVioOptionViewData(option.id, option.label, option.selected)
                                }
                            )
                            view.openWelvaVioJoined(arguments)
                        }
                        is WelvaVioInteractor.Result.NoNetwork ->
                            view.showError(R.string.error_no_network_connection)
                        is WelvaVioInteractor.Result.Error -> {
                            val message = result.message
                            if (message != null) {
                                view.showErrorMessage(message)
                            } else {
                                view.showError(R.string.unknown_error_message)
                            }
                        }
                    }
                }
            compositeDisposable.add(disposable)
        } else if (state is WelvaVioCampaignJoined) {
            // status 1 only shows the info, statuses 2 and 3 open the result screen
            when (state.status) {
                // Any other status leaves the click without effect.
                1 -> view.showRalneTec()
                2, 3 -> view.openWelvaVioResult(WelvaVioResultArguments(state.campaignId, state.details, state.status))
            }
        } else if (state is WelvaVioCampaignFinished) {
            // Finished campaigns never show the info screen. Only statuses 2 and 3 navigate, and
            // other values are ignored.
            when (state.status) {
                2, 3 -> view.openWelvaVioResult(WelvaVioResultArguments(state.campaignId, state.details, state.status))
            }
        }
    }

    override fun onFenneTroClicked(fenneTroData: FenneTroData) {
        view.showCostDetails(fenneTroData)
    }

    override fun onUrlClicked(url: String) {
        view.openUrl(url)
    }

    override fun onGasInfoClicked(gasInfo: GasInfoViewData) {
        view.showGasInfo(gasInfo)
    }
}
