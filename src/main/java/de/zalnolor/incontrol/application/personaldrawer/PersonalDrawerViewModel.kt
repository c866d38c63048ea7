/*
 * Runs the personal drawer. It turns the stream of contracts results into what the drawer shows:
 * the content screen, the menu index, the contract card and the magazine flag. It also turns
 * callbacks from child screens, dialogs and activity results into events through the BaseViewModel
 * helpers postUiEvent, postEvent and sendUiEvent. A menu choice passes through selectMenuOption,
 * dispatchPendingMenuOption, loadMenuOption and then updateMenuState, and each pass reads only the
 * first contracts result. onInitialize must run before any meter reading or data sync result is
 * handled, because those branches read the handlers it creates. Flows that leave the drawer with a
 * user response keep it in pendingUserResponse until handleResult hands it to the matching result
 * handler and clears it.
 */
package de.zalnolor.incontrol.application.personaldrawer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import io.reactivex.rxjava3.core.Maybe

import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import app.prognosis.PrognosisCalculator as PreparePrognosisFlowUseCase
import app.prognosis.CalculatePrognosisFunction as PrognosisFlowMapper

import de.zalnolor.zuhauseplus.R

import account.PrognosisFlowErrorMapper
import app.account.usecase.SignOutUseCase

import app.meterreading5.AddMeterReadingArguments

import allnotifications.AllNotificationsArguments

import app.tracking.TrackingController

import app.announcement.AnnouncementArguments

import app.meterreading3.MeterReadingViewModel as AddMeterReadingResultHandler
import app.meterreading3.MeterReadingView2 as ReadingValidationView
import base.AddMeterReadingResultView
import app.meterreading3.BaseViewModel
import app.meterreading3.SaveErrorHandler
import app.meterreading3.SaveMeterReadingsSuccessHandler
import app.meterreading3.SaveMeterReadingsAction
import app.navigation2.NoArgumentsDialogEvent
import app.meterreading3.NoDataEvent as HideProgressEvent
import app.meterreading3.StateMessageEvent as MessageEvent
import app.meterreading3.ValidationErrorHandler
import app.meterreading3.ValidateReadingsHandler
import app.meterreading3.ItemsEvent as PermissionRequestEvent
import app.meterreading3.ShowProgressDialogEvent as ShowProgressEvent

import events.WelvaVioStepsArguments as CampaignArguments

import cards.CardActionListener

import app.communication.OnlineCommunicationListener
import app.communication.OnlineCommunicationViewModel

import consumption.ConsumptionActions

import app.contract3.Contract
import app.contractitem.ContractItem
import app.contract3.DalmeZoState
import app.contract3.ContractContainer
import contract.details.MessageView

import galvitra.GalviTraButtonListener
import galvitra.GalviTraButtonViewModel

import app.contract.usecase.ObserveAllContractsUseCase
import app.contract.usecase.SwitchContractUseCase

import contracts.ContractTypeValue

import countertype.SettingsView

import data.DataInteractor
import app.consumption.MeterReadingSyncPresenter
import app.consumption.MeterReadingView2 as MeterReadingSyncView

import app.prognosis3.ForecastCertainty

import app.welvavio.result.WelvaVioResultArguments

import app.help.HelpSupportView

import brinenia.BrineNiaArguments

import app.installment.AdjustInstallmentArguments as InstallmentChangeArguments

import vallavio.VallaVioFragmentArguments

import app.ui2.NonNullLiveData

import app.logging.AppLogger

import app.magazinelist.MagazineListArguments
import magazine.MagazineNavigator

import app.magazine.MagazineDetailArguments

import app.meter.SaveMeterReadingInformation as SaveMeterReadingResult

import meterreadings.MeterReadingsScope

import app.navigation2.ActiveContractChangedHandler as ActiveContractChangedCallback
import app.navigation2.OptionalValueMapper as ActiveContractOptionalMapper
import navigation.CloseDrawer
import app.navigation2.UnknownErrorResultHandler as LogoutCompletedHandler
import navigation.NavigateToMeterReadings
import de.zalnolor.incontrol.application.personaldrawer.OpenPortalBankDetailsFunction as ActiveContractPresentHandler
import app.navigation2.PaperlessCommunicationResultHandler
import app.navigation2.PersonalDrawerArguments
import app.navigation2.ShowGalviTra
import app.navigation2.StartMeterReadingDetailScreen as ShowAddMeterReadingScreen
import app.navigation2.ShowAllNotificationsScreen
import app.navigation2.ShowAnnouncementScreen
import navigation.ShowCalculatePrognosisDialog
import app.navigation2.ShowWelvaVioStepsScreen as ShowCampaignScreen
import navigation.ShowContactScreen
import app.navigation2.ShowGarreNiaScreen
import navigation.ShowFaqScreen
import navigation.ShowFeedbackScreen
import app.navigation2.ShowWelvaVioResultScreen
import navigation.ShowGasConversionScreen
import app.navigation2.NoArgumentsNavigationEvent as ShowHelp
import app.navigation2.ShowHelpScreen
import navigation.ShowImprintScreen
import navigation.ShowInstallmentChangeScreen
import navigation.ShowLinkScreen
import app.navigation2.ShowLogoutConfirmation
import app.navigation2.ShowLogoutDialog
import app.navigation2.ShowMagazineDetailScreen
import app.navigation2.ShowMeterReadingEntryPausedDialog
import app.navigation2.DirectDebitCampaignResultHandler as ShowMoreResultHandler
import app.navigation2.NoArgumentsScreenEvent as ShowNotificationSettings
import app.navigation2.ShowNotificationsDisabledDialog
import app.navigation2.RateAppStoreLambda
import app.navigation2.ShowPaperlessCommunicationDialog
import app.navigation2.ShowPreviousProviderScreen as ShowPreviousProviderDialog
import app.navigation2.ShowPreviousProviderScreen
import app.navigation2.ShowProfilingPermissionScreen
import app.navigation2.ProfilingPermissionUpdateHandler as ShowProfilingPermissionUpdateHandler
import navigation.ShowPrognosisOnboardingDialog
import injection.PrognosisStepsArguments
import app.navigation2.ShowPrognosisStepsScreen
import app.navigation2.ShowSuccessDialog
import app.navigation2.ShowMeterReadingValidatedDialog
import app.navigation2.ShowImplausibleMeterReadingDeletedDialog
import app.navigation2.ShowNetworkOperatorAddedMeterReadingDialog
import app.navigation2.ShowNpsSurveyDialog as ShowSurveyScreen
import navigation.ShowTariffScreen
import navigation.ShowWebsite

import notification.dto.RemoteNotificationContainerDto
import notification.dto.RemoteNotificationDto

import survey2.SurveyView

import app.dataprivacy.DataPrivacyHandler as OptimizationParser

import app.directdebit.PermissionRequester

import personalmenu.PersonalMenuBuilder
import personalmenu.PersonalMenuView as PersonalMenuController
import personalmenu.PersonalMenuItem

import app.dalmezo.provider.PreviousProviderFragmentArguments

import app.privacy.ExternalLinkLauncher
import app.privacy.PrivacyPolicyLauncher

import app.navigation2.NavigationDestination

import prognosismapping.PrognosisValues

import consumption.ConsumptionTrend as ConsumptionValue

import remote.RemoteNotificationsSupplier

import app.context.StringProvider

import rxutil.NullableMapper

import app.scheduling.SchedulerProvider

import app.settings.ContractSettingsStore

import storage.StoredNotificationsCallable

import survey.SurveySettings

import app.quatato.QuatatoUserResponseData
import app.quatato.TrackingPoint

import app.tracking2.TrackingEvent

import app.launcher.LaunchResult

import app.consumption.ContractDataSource
import app.mapping.LinkLauncher
import app.mapping.RemoteNotificationsActions

import util.plusAssign
import util.readValue

import app.ui.welcome.DalmeZoNavigator

import garrenia.GarreNiaFragmentArguments

import worker.sync.MeterReadingSyncScheduler

import app.calendar.PermissionGrantState
import app.contract3.DatedContract
import app.navigation2.ProfilingPermissionResultHandler
import app.navigation2.ShowTrackingSettingsScreen
import trackingsettings.TrackingSettingsArguments

/**
 * One view model implements all the listener and view interfaces listed below. That lets child
 * screens, cards and result handlers call back into the drawer directly, and each callback ends in
 * a posted event or a state change here.
 */
class PersonalDrawerViewModel(
    schedulerProvider: SchedulerProvider,
    private val observeAllContractsUseCase: ObserveAllContractsUseCase,
    private val setActiveContractUseCase: SwitchContractUseCase,
    private val contractDataSource: ContractDataSource,
    private val prognosisFlowUseCase: PreparePrognosisFlowUseCase,
    private val dataPrivacyAppUseCase: PrivacyPolicyLauncher,
    val dataPrivacyCompanyNavigator: ExternalLinkLauncher,
    val meterReadingSettings: LinkLauncher,
    private val contractFetchUseCase: RemoteNotificationsActions,
    private val mainThreadProvider: SignOutUseCase,
    private val addMeterReadingResultHandlerFactory: AddMeterReadingResultHandler.Factory,
    private val dataSyncSuccessHandlerFactory: MeterReadingSyncPresenter.Factory,
    val dataPrivacyHandlerFactory: OptimizationParser,
    val navigationHandler: OnlineCommunicationViewModel,
    val permissionRequester: PermissionRequester,
    private val npsSurveyConductor: SurveyView,
    private val appHelpSupporter: HelpSupportView,
    private val dataInteractor: DataInteractor,
    val tracker: TrackingController,
    private val stringResolver: StringProvider,
    private val workerLauncher: MeterReadingSyncScheduler,
    settingsStore: ContractSettingsStore,
    private val personalMenuBuilder: PersonalMenuBuilder,
) : BaseViewModel<PersonalDrawerArguments, NavigationDestination>(schedulerProvider),
    GalviTraButtonListener,
    PersonalMenuController,
    OnlineCommunicationListener,
    AddMeterReadingResultView,
    ReadingValidationView,
    MeterReadingSyncView,
    MeterReadingsScope,
    CardActionListener,
    // The relocation wizard shows its errors through the drawer (showMessage).
    app.relocation.RelocationMessageView,
    DalmeZoNavigator,
    ConsumptionActions,
    MessageView,
    MagazineNavigator,
    SettingsView {

    // Kept private and exposed read-only through the store getter further down.
    private val settingsStore: ContractSettingsStore = settingsStore

    // Both handlers are created in onInitialize with this view model as their view. Reading either
    // one earlier throws UninitializedPropertyAccessException, and handleResult reads them for
    // meter reading and data sync results.
    lateinit var addMeterReadingResultHandler: AddMeterReadingResultHandler
    lateinit var dataSyncSuccessHandler: MeterReadingSyncPresenter
    var selectedMenuOption: PersonalMenuItem? = null
    // lastMenuOption holds a menu choice that has not been dispatched yet. It is set by
    // selectMenuOption and onRestoreState, and dispatchPendingMenuOption clears it on dispatch.
    var pendingFlowRequest: ContractItem? = null
    var lastMenuOption: PersonalMenuItem? = null
    // Several methods set this before they open a screen whose result comes back through
    // handleResult: navigateToDetail, navigateToFeature, navigateToSettings, openWithResponse,
    // onRelocationRequestedFeature and onProfilingMoreInfo. showConsentDocument clears it, and
    // each handleResult branch that uses it also clears it, so one stored response reaches at most
    // one result handler.
    private var pendingUserResponse: QuatatoUserResponseData? = null

    // Holds the drawer content built by updateMenuState, or null before the first menu option
    // loads. uiState exposes only its menu item, and screenEvents exposes the whole content.
    private val _selectedMenuOption = MutableLiveData<PersonalDrawerContent?>(null)
    override val uiState: LiveData<PersonalMenuItem?> =
        _selectedMenuOption.map { it?.menuItem }
    // While this is true, the next selectMenuOption or isContractAdded only resets it to false and
    // does nothing else. consumeNavigateUp reads and clears it, and navigateBack resets it.
    val navigateUpPending: NonNullLiveData<Boolean> = NonNullLiveData(false)
    // Set to 0 for the two screens that show the contract card, otherwise to the selected item's
    // position.
    val menuIndex: NonNullLiveData<Int> = NonNullLiveData(0)
    // The contract card's model. It is non-null only while WELCOME_MONITOR or COST_CONSUMPTION is
    // shown, and null for every other screen.
    val userCardState = MutableLiveData<GalviTraButtonViewModel?>(null)
    var magazineVisible: NonNullLiveData<Boolean> = NonNullLiveData(false)

    override fun onPickerAction() {
        postUiEvent(ShowGalviTra())
    }

    // Starting the survey drops any stored user response, so a later result cannot pass an old
    // response to its handler.
    override fun showConsentDocument(surveySettings: SurveySettings) {
        pendingUserResponse = null
        postUiEvent(ShowSurveyScreen(surveySettings))
    }

    // The option is stored first. If a navigate-up was pending, that flag is consumed and the
    // option stays in lastMenuOption instead of being dispatched.
    override fun selectMenuOption(option: PersonalMenuItem) {
        lastMenuOption = option
        if (!consumeNavigateUp()) {
            dispatchPendingMenuOption()
        }
    }

    override fun showContact() {
        postUiEvent(ShowContactScreen())
    }

    override fun showDialog(titleResId: Int, messageResId: Int) {
        postUiEvent(ShowSuccessDialog(titleResId, messageResId))
    }

    // Loads the BriteTix attributes and sends them with the meter reading tracking point on the
    // main thread. A failed load is only logged at info level, with the error message or, if that
    // is null, the fixed text.
    override fun showProgress() {
        disposables += dataInteractor.loadBriteTixAttributes()
            .observeOn(schedulerProvider.main())
            .subscribe(
                { attributes ->
                    tracker.sendQuatatoEventWithProperties(
                        TrackingPoint.GET_NEXT_BEST_ACTION_METERREADING,
                        attributes,
                    )
                },
                { error ->
                    AppLogger.info(error.message ?: "Quatato NBA Add Meter Reading")
                },
            )
    }

    override fun showFaq() {
        postUiEvent(ShowFaqScreen())
    }

    // A null Intent or missing extras become Bundle.EMPTY, so handleResult always receives a
    // non-null bundle. The method reports every result as handled by always returning true.
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        handleResult(requestCode, resultCode, data?.extras ?: Bundle.EMPTY)
        return true
    }

    override fun openWebsite(url: String?) {
        postUiEvent(ShowWebsite(url))
    }

    // Receives the result of the POST_NOTIFICATIONS request posted by
    // loadContractsAndNotifications. The grant states are logged, and nothing else changes.
    override fun onDataResult(requestCode: Int, data: LinkedHashMap<String, PermissionGrantState>) {
        if (requestCode == REQUEST_CODE_NOTIFICATIONS_PERMISSION) {
            AppLogger.info("Received notification permission request result: $data")
        }
    }

    override fun onInitialize(arguments: PersonalDrawerArguments) {
        addMeterReadingResultHandler = addMeterReadingResultHandlerFactory.create(this)
        dataSyncSuccessHandler = dataSyncSuccessHandlerFactory.create(this)
        // Signed in, the app polls the states of the contracts being switched.
        workerLauncher.scheduleWelcomeStateSync()
    }

    override fun showHelp() {
        postUiEvent(ShowHelp)
    }

    // Subscribes to the full contracts stream, not just its first item, so
    // ActiveContractChangedCallback receives every later contracts result on the main thread for
    // as long as disposables hold the subscription.
    override fun onInitialized() {
        disposables += observeAllContractsUseCase()
            .observeOn(schedulerProvider.main())
            .subscribe(ActiveContractChangedCallback(this))
    }

    // The stored response is handed over later by the handleResult branch that matches the
    // returning screen's request code.
    override fun navigateToDetail(userResponseData: QuatatoUserResponseData) {
        pendingUserResponse = userResponseData
        postUiEvent(ShowGasConversionScreen())
    }

    // The saved name is restored into lastMenuOption without dispatching it, so the screen reopens
    // only once dispatchPendingMenuOption runs. PersonalMenuItem.valueOf throws
    // IllegalArgumentException if the stored name matches no constant.
    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        val option = bundle?.readValue("selectedMenuOption") as String?
        if (option != null) {
            lastMenuOption = PersonalMenuItem.valueOf(option)
        }
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        // uiState holds null before any screen is loaded, and then a null string is stored, which
        // onRestoreState skips.
        bundle.putString("selectedMenuOption", uiState.value?.name)
    }

    override fun onRelocationRequested() {
        // RELOCATION builds a content screen that ignores the active contract, but loadMenuOption
        // still waits for the first contracts result before showing it.
        loadMenuOption(PersonalMenuItem.RELOCATION) {}
    }

    override fun showImprint() {
        postUiEvent(ShowImprintScreen)
    }

    // The stored notifications state is tried first; if that Maybe is empty, the remote supplier
    // is subscribed lazily through defer. If both are empty, the state becomes Idle, so the
    // subscriber always receives exactly one state. The work runs on the use case's io scheduler
    // and the result is handled on main.
    fun loadContractsAndNotifications() {
        val useCase = contractFetchUseCase
        disposables += Maybe.fromCallable(StoredNotificationsCallable(useCase))
            .switchIfEmpty(Maybe.defer(RemoteNotificationsSupplier(useCase)))
            .defaultIfEmpty(RemoteNotificationsActions.RemoteNotificationsActionState.Idle)
            .subscribeOn(useCase.schedulerProvider.io())
            .observeOn(useCase.schedulerProvider.main())
            .subscribe { state ->
                when (state) {
                    is RemoteNotificationsActions.RemoteNotificationsActionState.Dismissed -> {
                        // The runtime notification permission exists only from API 33 (TIRAMISU).
                        // There the drawer requests it under
                        // REQUEST_CODE_NOTIFICATIONS_PERMISSION, and on older versions it shows a
                        // dialog instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            postEvent(
                                PermissionRequestEvent(
                                    listOf(Manifest.permission.POST_NOTIFICATIONS),
                                    REQUEST_CODE_NOTIFICATIONS_PERMISSION,
                                ),
                            )
                        } else {
                            postUiEvent(ShowNotificationsDisabledDialog())
                        }
                    }

                    is RemoteNotificationsActions.RemoteNotificationsActionState.ShowRemoteNotifications -> {
                        val domain = state.container
                        // Each domain notification maps to a DTO field by field, keeping the list
                        // order, so the announcement screen gets the entries in the order the
                        // container delivered them.
                        val notifications = domain.notifications.map { notification ->
                            RemoteNotificationDto(
                                notification.title,
                                notification.description,
                                notification.linkTitle,
                                notification.link,
                            )
                        }
                        val container = RemoteNotificationContainerDto(
                            domain.title,
                            domain.description,
                            domain.notificationsTitle,
                            notifications,
                        )
                        postUiEvent(ShowAnnouncementScreen(AnnouncementArguments(container)))
                    }

                    is RemoteNotificationsActions.RemoteNotificationsActionState.Idle -> Unit
                }
            }
    }

    // Dispatches a returning screen's result by request code. Request codes with no branch are
    // only logged as a warning. Branches that test a specific result code ignore all other result
    // codes silently.
    fun handleResult(requestCode: Int, resultCode: Int, data: Bundle) {
        when (requestCode) {
            OPEN_CONTRACT_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful picker result without a contract number leaves the active
                    // contract unchanged.
                    val contractNumber = data.getString(KEY_CONTRACT_NUMBER) ?: return
                    try {
                        // A failed switch is logged instead of thrown, so a bad contract number
                        // cannot end the result dispatch.
                        setActiveContractUseCase.switchContract(contractNumber)
                    } catch (e: Exception) {
                        AppLogger.error("Failed to set active contract", e)
                    }
                }
            }

            // pendingUserResponse.also passes the current value, which may be null, and clears the
            // field in the same expression. The following branches use the same pattern.
            REQUEST_CODE_OPEN_LINK -> ProfilingPermissionResultHandler(resultCode, this)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_PROFILING_PERMISSION -> ShowProfilingPermissionUpdateHandler(resultCode, this)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_SHOW_NPS_SURVEY -> RateAppStoreLambda(resultCode, this)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            // The NPS result goes straight to the survey conductor with the full result bundle,
            // and any stored user response stays in place.
            REQUEST_CODE_NPS -> npsSurveyConductor.onDialogResult(this, resultCode, data)

            REQUEST_CODE_PAPERLESS_COMMUNICATION -> PaperlessCommunicationResultHandler(this, resultCode, data)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_SHOW_MORE -> ShowMoreResultHandler(resultCode, this)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_LOG_OUT -> {
                // Only result code 10001 leads to the logout confirmation, and every other result
                // leaves the user signed in.
                if (resultCode == 10001) {
                    postUiEvent(ShowLogoutConfirmation)
                }
            }

            REQUEST_CODE_ADD_METER_READING -> {
                // The saved reading event is read from the bundle under a key taken from string
                // resources, so the sender must use the same resource string. A missing entry
                // yields null, and apiCode then stays null.
                val event = data.readValue(
                    stringResolver.getString(R.string.event_save_meterreading_finished_data),
                ) as ApiEventSaveMeterReading?
                val handler = addMeterReadingResultHandler
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // apiCode is compared as a string. A null event, null data or a code other
                        // than the two tested strings only triggers handler.view.showProgress().
                        val apiCode = (event?.data as SaveMeterReadingResult?)?.apiCode
                        handler.view.showProgress()
                        if (apiCode == "1004") {
                            // For this code, the meter readings screen is loaded. If an active
                            // contract exists, its readings are force-reloaded off the main thread
                            // and passed to the validation handlers. The sanity check worker is
                            // scheduled in either case.
                            showMeterReadings()
                            val contract = handler.dataInteractor.activeContract
                            if (contract != null) {
                                handler.compositeDisposable.add(
                                    handler.meterReadingRepository.loadContractForced(contract.contractNumber)
                                        .subscribeOn(handler.schedulerProvider.io())
                                        .observeOn(handler.schedulerProvider.main())
                                        .subscribe(
                                            ValidateReadingsHandler(handler, contract),
                                            ValidationErrorHandler(handler),
                                        ),
                                )
                            }
                            showSynchronisationSuccessNoInvoicing()
                        } else if (apiCode == "1011") {
                            // Without an active contract this branch returns early and nothing is
                            // saved. Otherwise the contract's invoicing state feeds
                            // SaveMeterReadingsAction, and its outcome goes to the success or
                            // error handler on main.
                            val contract = handler.dataInteractor.activeContract ?: return
                            handler.compositeDisposable.add(
                                handler.invoicingInteractor.observeInvoicingState(contract)
                                    .flatMap(SaveMeterReadingsAction(handler, contract))
                                    .subscribeOn(handler.schedulerProvider.io())
                                    .observeOn(handler.schedulerProvider.main())
                                    .subscribe(
                                        SaveMeterReadingsSuccessHandler(handler, contract),
                                        SaveErrorHandler,
                                    ),
                            )
                        }
                    }

                    // Result code 100 opens the meter readings and shows the offline warning.
                    // Result code 101 shows the deletion success message, and any other code is
                    // ignored.
                    100 -> {
                        showMeterReadings()
                        showWarningMessage(R.string.add_offline_meterreading_warning_message)
                    }

                    101 -> showSuccessMessage(R.string.deleted_meterreading_success_message)
                }
            }

            3010 -> postUiEvent(NavigateToMeterReadings)

            REQUEST_CODE_HELP -> {
                if (resultCode == 10001) {
                    appHelpSupporter.openHelpWithBreadcrumbs()
                }
            }

            // Two literal request codes share this branch with the data privacy dialog. For all
            // three, only result code 10001 dismisses the sync handler's view.
            3030, 3040, REQUEST_CODE_SHOW_DATA_PRIVACY_DIALOG -> {
                val handler = dataSyncSuccessHandler
                if (resultCode == 10001) {
                    handler.view.dismiss()
                }
            }

            REQUEST_CODE_IMPLAUSIBLE -> {
                val handler = dataSyncSuccessHandler
                // Result code 10002 logs the contact tap and opens help. Any other result,
                // including a cancelled dialog, counts as the OK tap.
                if (resultCode == 10002) {
                    handler.tracker.logEvent(TrackingEvent.METER_READINGS_IMPLAUSIBLE_HINT_CONTACT_TAP)
                    handler.appHelpSupporter.openHelpWithBreadcrumbs()
                } else {
                    handler.tracker.logEvent(TrackingEvent.METER_READINGS_IMPLAUSIBLE_HINT_OK_TAP)
                }
            }

            REQUEST_CODE_NETWORK_OPERATOR_DIALOG -> {
                if (resultCode == 10001) {
                    // On 10001 the sign-out Single is subscribed through the base helper, and
                    // LogoutCompletedHandler receives its outcome.
                    subscribeToSingle(this, mainThreadProvider.signOut(), LogoutCompletedHandler(this))
                }
            }

            else -> AppLogger.warn("Received result for unknown request code $requestCode")
        }
    }

    // Takes only the first contracts result and turns it into an optional active contract. The
    // handler runs only when a contract is present, and a result without one is dropped silently.
    fun observeFirstContract() {
        disposables += observeAllContractsUseCase()
            .firstOrError()
            .map(ActiveContractOptionalMapper)
            .observeOn(schedulerProvider.main())
            .subscribe { optional ->
                optional.ifPresent(ActiveContractPresentHandler(this))
            }
    }

    // Returns at once when nothing is pending. The field is cleared before dispatch so the same
    // option cannot be dispatched twice. HELP, LOGOUT and both data privacy items are handled here
    // and never reach loadMenuOption, which matters because updateMenuState throws for them.
    fun dispatchPendingMenuOption() {
        val option = lastMenuOption ?: return
        lastMenuOption = null

        when (option) {
            PersonalMenuItem.HELP -> postUiEvent(ShowHelpScreen)
            PersonalMenuItem.LOGOUT -> postUiEvent(ShowLogoutDialog())
            PersonalMenuItem.DATA_PRIVACY_APP -> {
                // The when over the launch result has no side effects beyond showing an error if
                // no app can open the policy.
                when (dataPrivacyAppUseCase.openPrivacyPolicy()) {
                    is PrivacyPolicyLauncher.LinkResult.Opened -> Unit
                    is PrivacyPolicyLauncher.LinkResult.Unavailable ->
                        showErrorMessage(R.string.uri_laucher_no_suitable_app)
                }
            }

            PersonalMenuItem.DATA_PRIVACY_COMPANY -> {
                val navigator = dataPrivacyCompanyNavigator
                // The privacy policy open is reported before launching, so it is recorded even
                // when no app can handle the link.
                navigator.urlGenerator.onPrivacyPolicyOpened()
                val uri = Uri.parse("https://www.company.example/service/datenschutz/")
                // LaunchResult is mapped to a LinkOutcome, which then drives the error message.
                // NotFound is the only case that shows the error.
                val outcome = when (navigator.intentLauncher.openWebUrl(uri)) {
                    LaunchResult.Opened -> ExternalLinkLauncher.LinkOutcome.Success
                    LaunchResult.NotFound -> ExternalLinkLauncher.LinkOutcome.Failure
                }
                when (outcome) {
                    is ExternalLinkLauncher.LinkOutcome.Success -> Unit
                    is ExternalLinkLauncher.LinkOutcome.Failure ->
                        showErrorMessage(R.string.uri_laucher_no_suitable_app)
                }
            }

            else -> loadMenuOption(option) {}
        }
    }

    // Precondition: item must not be HELP, LOGOUT or either data privacy item, because those throw
    // UnsupportedOperationException. Every other item builds its content from
    // result.activeContract, except RELOCATION, MAGAZINE and ABOUT, which ignore it.
    fun updateMenuState(item: PersonalMenuItem, result: ObserveAllContractsUseCase.UseCaseResult) {
        val screen = when (item) {
            PersonalMenuItem.HELP -> throw UnsupportedOperationException()
            PersonalMenuItem.LOGOUT -> throw UnsupportedOperationException()
            PersonalMenuItem.DATA_PRIVACY_APP -> throw UnsupportedOperationException()
            PersonalMenuItem.DATA_PRIVACY_COMPANY -> throw UnsupportedOperationException()
            PersonalMenuItem.WELCOME_MONITOR -> PersonalDrawerContent.DalmeZoScreen(result.activeContract)
            PersonalMenuItem.COST_CONSUMPTION -> PersonalDrawerContent.CostConsumptionScreen(result.activeContract)
            PersonalMenuItem.METER_READINGS -> PersonalDrawerContent.MeterReadingsScreen(result.activeContract)
            PersonalMenuItem.INSTALLMENT -> PersonalDrawerContent.InstallmentScreen(
                result.activeContract,
                BrineNiaArguments(),
            )

            PersonalMenuItem.INVOICE -> PersonalDrawerContent.InvoiceScreen(
                result.activeContract,
                VallaVioFragmentArguments(),
            )

            PersonalMenuItem.REMINDER -> PersonalDrawerContent.ReminderScreen(result.activeContract)
            PersonalMenuItem.CONTRACT -> PersonalDrawerContent.ContractScreen(result.activeContract)
            PersonalMenuItem.RELOCATION -> PersonalDrawerContent.RelocationScreen
            PersonalMenuItem.SETTINGS -> PersonalDrawerContent.SettingsScreen(result.activeContract)
            PersonalMenuItem.MAGAZINE -> PersonalDrawerContent.MagazineScreen(MagazineListArguments())
            PersonalMenuItem.ABOUT -> PersonalDrawerContent.AboutScreen
        }
        // The content is published before the card and index are updated, so observers of uiState
        // see the new item first.
        _selectedMenuOption.value = screen

        val selectedMenuItem = screen.menuItem
        // Example: COST_CONSUMPTION with a ContractContainer whose terminationDate is set, and
        // hasMultipleContracts true, yields GalviTraButtonViewModel(type, 2, true, true) with
        // menuIndex 0. METER_READINGS instead sets menuIndex to its position and clears the card.
        val showsGalviTra = when (selectedMenuItem) {
            PersonalMenuItem.WELCOME_MONITOR, PersonalMenuItem.COST_CONSUMPTION -> true
            else -> false
        }

        if (showsGalviTra) {
            menuIndex.value = 0
            val contract = result.activeContract
            userCardState.value = if (contract != null) {
                val contractType = ContractTypeValue.fromContractType(contract.contractType)
                // 1: active, 2: cancelled, 3: anything else
                val condition = when (contract) {
                    is DalmeZoState -> 1
                    is ContractContainer -> if (contract.terminationDate != null) 2 else 1
                    else -> 3
                }
                GalviTraButtonViewModel(
                    contractType,
                    condition,
                    result.hasMultipleContracts,
                    result.hasMultipleContracts,
                )
            } else {
                // With no active contract, the card still appears, using the UNKNOWN type and
                // condition 3.
                GalviTraButtonViewModel(
                    ContractTypeValue.UNKNOWN,
                    3,
                    result.hasMultipleContracts,
                    result.hasMultipleContracts,
                )
            }
            // This view model is registered as the new card's listener. The card is rebuilt on
            // every call, so the listener has to be set again each time.
            userCardState.value?.listener = this
        } else {
            menuIndex.value = selectedMenuItem.position
            userCardState.value = null
        }
        // True only when MAGAZINE is the selected item, and false for every other item.
        magazineVisible.value = selectedMenuItem == PersonalMenuItem.MAGAZINE
    }

    // Reads one contracts result, applies it on the main thread and then runs action. The callers
    // shown here all pass an empty lambda.
    fun loadMenuOption(menuOption: PersonalMenuItem, action: () -> Unit) {
        disposables += observeAllContractsUseCase()
            .firstOrError()
            .observeOn(schedulerProvider.main())
            .subscribe { result ->
                updateMenuState(menuOption, result)
                action()
            }
    }

    override fun showWarningMessage(messageResId: Int) {
        val message = stringResolver.getString(messageResId)
        // Warnings are posted as MessageEvent level 2 and success messages as level 1, with the
        // text already resolved from resources.
        postEvent(MessageEvent(2, message))
    }

    // A reading saved past the sanity check: the validation warning, then the force-saved warning.
    override fun showWarning(messageResId: Int) {
        showWarningMessage(messageResId)
        postUiEvent(NoArgumentsDialogEvent)
    }

    override fun hideProgress() {
        postEvent(HideProgressEvent)
    }

    fun showCalculatePrognosis() {
        postUiEvent(ShowCalculatePrognosisDialog)
    }

    // Shows progress, then takes the first contracts result. The prognosis flow runs only when the
    // active contract is a ContractContainer. In any other case the Maybe completes empty and
    // doOnComplete hides the progress, while a result reaches
    // handlePreparePrognosisFlowUseCaseResult, which hides it there.
    override fun dismiss() {
        postEvent(ShowProgressEvent(null))
        disposables += observeAllContractsUseCase()
            .firstOrError()
            .flatMapMaybe(
                NullableMapper { result: ObserveAllContractsUseCase.UseCaseResult ->
                    result.activeContract as? ContractContainer
                },
            )
            .flatMapSingle { contract ->
                val useCase = prognosisFlowUseCase
                // The contract is fetched with the two flags shown and mapped to a prognosis
                // result. Failures are turned into a result by PrognosisFlowErrorMapper, so they
                // reach the result handler instead of the subscriber's error path.
                useCase.meterReadingRepository.fetchContractWithFlags(contract.contractNumber, true, false)
                    .flatMap(PrognosisFlowMapper(useCase, contract))
                    .onErrorReturn(PrognosisFlowErrorMapper(useCase))
                    .subscribeOn(useCase.schedulerProvider.io())
                    .observeOn(useCase.schedulerProvider.main())
            }
            .observeOn(schedulerProvider.main())
            .doOnComplete { postEvent(HideProgressEvent) }
            .subscribe(::handlePreparePrognosisFlowUseCaseResult)
    }

    // The progress indicator is hidden for every outcome before branching. Only
    // ProceedWithPrognosis navigates, while the other outcomes log a warning or show a network or
    // unknown error message.
    private fun handlePreparePrognosisFlowUseCaseResult(result: PreparePrognosisFlowUseCase.PrognosisResult) {
        postEvent(HideProgressEvent)
        when (result) {
            is PreparePrognosisFlowUseCase.PrognosisResult.ProceedWithPrognosis -> {
                val data = result.data
                val contractType = ContractTypeValue.fromContractType(data.contractType)
                // Stays null when the data has no monthly consumption change, and null is passed
                // on in the arguments.
                val consumption = data.monthlyConsumptionChange?.let {
                    ConsumptionValue(it.percents, PrognosisValues.fromDomain(it.trend))
                }
                val deviation = data.forecastedCostTrend
                // The certainty becomes a number, for example UNCERTAIN_TOO_FEW_METER_READINGS
                // becomes 3.
                val certainty = when (data.forecastCertainty) {
                    ForecastCertainty.CERTAIN -> 1
                    ForecastCertainty.UNCERTAIN_TOO_LITTLE_INSIGHT -> 2
                    ForecastCertainty.UNCERTAIN_TOO_FEW_METER_READINGS -> 3
                    ForecastCertainty.UNCERTAIN_UNKNOWN -> 4
                }
                val prognosis = PrognosisStepsArguments(
                    contractType,
                    data.billingPeriod,
                    data.thirdLatestMeterReadingDate,
                    data.secondLatestMeterReadingDate,
                    data.latestMeterReadingDate,
                    data.allowedToShowConsumptionValues,
                    data.previousTotalConsumption,
                    data.previousMonthlyConsumption,
                    data.currentTotalConsumption,
                    data.currentMonthlyConsumption,
                    consumption,
                    data.agreedTotalCost,
                    data.forecastedTotalCost,
                    data.forecastedRefund,
                    deviation,
                    certainty,
                    data.welvaVioForecastHintVisible,
                    data.installmentChangeRecommended,
                    data.energyMarketCurrentlyInsecure,
                )
                postUiEvent(ShowPrognosisStepsScreen(prognosis))
            }

            is PreparePrognosisFlowUseCase.PrognosisResult.Idle ->
                AppLogger.warn("Cannot start prognosis flow as not enough meter readings have been provided")

            is PreparePrognosisFlowUseCase.PrognosisResult.Closed ->
                showErrorMessage(R.string.error_no_network_connection)

            is PreparePrognosisFlowUseCase.PrognosisResult.UnknownError ->
                showErrorMessage(R.string.unknown_error_message)
        }
    }

    // The stored response is kept while dismiss() starts the prognosis flow.
    override fun navigateToFeature(userResponseData: QuatatoUserResponseData) {
        pendingUserResponse = userResponseData
        dismiss()
    }

    fun showPrognosisOnboarding() {
        postUiEvent(ShowPrognosisOnboardingDialog)
    }

    override fun showMessage(message: String) {
        postErrorMessage(message)
    }

    // The response is kept until the permission screen's result comes back through handleResult.
    override fun navigateToSettings(userResponseData: QuatatoUserResponseData) {
        pendingUserResponse = userResponseData
        tracker.logEvent(TrackingEvent.PROFILING_PERMISSION_DETAILS_SHOWN)
        postUiEvent(ShowProfilingPermissionScreen())
    }

    fun onRelocationRequestedFeature(userResponseData: QuatatoUserResponseData?) {
        pendingUserResponse = userResponseData
        onRelocationRequested()
    }

    // Returns true and resets the flag only when a navigate-up was pending, so the flag affects
    // exactly one later call.
    fun consumeNavigateUp(): Boolean {
        return if (navigateUpPending.value) {
            navigateUpPending.value = false
            true
        } else {
            false
        }
    }

    override fun showAnnouncement(arguments: AnnouncementArguments) {
        postUiEvent(ShowAnnouncementScreen(arguments))
    }

    override fun showSuccessMessage(messageResId: Int) {
        val message = stringResolver.getString(messageResId)
        postEvent(MessageEvent(1, message))
    }

    override fun showCampaign(arguments: CampaignArguments) {
        postUiEvent(ShowCampaignScreen(arguments))
    }

    override fun navigateToSheet(arguments: GarreNiaFragmentArguments) {
        postUiEvent(ShowGarreNiaScreen(arguments))
    }

    // This only schedules the sanity check worker and posts no UI event.
    override fun showSynchronisationSuccessNoInvoicing() {
        workerLauncher.scheduleSanityCheck()
    }

    override fun showMagazineArticle(arguments: MagazineDetailArguments) {
        postUiEvent(ShowMagazineDetailScreen(arguments))
    }

    override fun navigateToDialog(dialog: PreviousProviderFragmentArguments) {
        postUiEvent(ShowPreviousProviderDialog(dialog))
    }

    override fun showWelvaVioResult(arguments: WelvaVioResultArguments) {
        postUiEvent(ShowWelvaVioResultScreen(arguments))
    }

    // Unlike showMessage(String), this resolves a string resource before posting the error.
    override fun showErrorMessage(string: Int) {
        postErrorMessage(stringResolver.getString(string))
    }

    override fun navigate(arguments: AddMeterReadingArguments) {
        postUiEvent(ShowAddMeterReadingScreen(arguments))
    }

    // Loads METER_READINGS from the first contracts result, and the meter reading result branch
    // relies on this.
    override fun showMeterReadings() {
        loadMenuOption(PersonalMenuItem.METER_READINGS) {}
    }

    override fun showInstallmentChange(arguments: InstallmentChangeArguments) {
        postUiEvent(ShowInstallmentChangeScreen(arguments))
    }

    // The tracking event is logged before the dialog is posted, and the response waits for the
    // paperless communication result in handleResult.
    override fun openWithResponse(url: String, userResponseData: QuatatoUserResponseData) {
        pendingUserResponse = userResponseData
        tracker.logEvent(TrackingEvent.PAPERLESS_COMMUNICATION_SHOWN)
        postUiEvent(ShowPaperlessCommunicationDialog(url))
    }

    override fun showMeterReadingEntry() {
        postUiEvent(ShowMeterReadingEntryPausedDialog())
    }

    override fun showNotificationSettings() {
        postUiEvent(ShowNotificationSettings)
    }

    override fun showTariff() {
        postUiEvent(ShowTariffScreen())
    }

    // Closes the drawer unless a navigate-up was pending, in which case only the flag is consumed.
    // It always returns true.
    override fun isContractAdded(): Boolean {
        if (!consumeNavigateUp()) {
            sendUiEvent(CloseDrawer)
        }
        return true
    }

    override fun showFeedback() {
        postUiEvent(ShowFeedbackScreen())
    }

    override fun openLink(url: String?) {
        postUiEvent(ShowLinkScreen(url))
    }

    /**
     * The active contract of the last contracts result; the drawer compares it with the contract
     * its content screen was built for.
     */
    var lastResult: DatedContract? = null

    // The getters below expose the constructor dependencies and LiveData under other names. None
    // of them adds any logic.
    val prognosisDataProvider: PersonalMenuBuilder
        get() = personalMenuBuilder

    val screenEvents: LiveData<PersonalDrawerContent?>
        get() = _selectedMenuOption

    val selectedMenuOptionLiveData: LiveData<PersonalMenuItem?>
        get() = uiState

    val store: ContractSettingsStore
        get() = settingsStore

    val switchContractUseCase: SwitchContractUseCase
        get() = setActiveContractUseCase

    val dataSource: ObserveAllContractsUseCase
        get() = observeAllContractsUseCase

    /**
     * Opens a screen or dialog from the drawer's own layout.
     */
    fun navigate(destination: NavigationDestination) {
        postUiEvent(destination)
    }

    override fun navigateBack() {
        // Drops a pending navigate-up, so the next menu selection is dispatched right away.
        navigateUpPending.value = false
    }

    override fun close() {
        sendUiEvent(CloseDrawer)
    }

    override fun refresh() {
        // Reloads notifications only, through the stored-then-remote chain of
        // loadContractsAndNotifications.
        loadContractsAndNotifications()
    }

    override fun showItem(arguments: TrackingSettingsArguments) {
        postUiEvent(ShowTrackingSettingsScreen(arguments))
    }

    // Unlike onProfilingMoreInfo, this opens the permission screen without storing a user response
    // or logging an event.
    override fun requestPermission() {
        postUiEvent(ShowProfilingPermissionScreen())
    }

    // The methods from here on forward card and view callbacks to the matching show methods above,
    // so each screen is opened the same way whichever interface asks for it.
    override fun openExternalUrl(url: String) {
        openWebsite(url)
    }

    override fun showMessage(code: Int) {
        showSuccessMessage(code)
    }

    override fun showForecastCard(arguments: WelvaVioResultArguments) {
        showWelvaVioResult(arguments)
    }

    override fun showCampaignCard(arguments: AllNotificationsArguments) {
        postUiEvent(ShowAllNotificationsScreen(arguments))
    }

    override fun showSeriesCard(arguments: CampaignArguments) {
        showCampaign(arguments)
    }

    override fun showValidationSuccessNoInvoicing() {
        postUiEvent(ShowMeterReadingValidatedDialog())
    }

    override fun showImplausibleHint() {
        postUiEvent(ShowImplausibleMeterReadingDeletedDialog())
    }

    override fun showMeterReadingUnsynced() {
        postUiEvent(ShowNetworkOperatorAddedMeterReadingDialog())
    }

    /**
     * "More information" on the profiling permission teaser opens the permission's details.
     */
    fun onProfilingMoreInfo(userResponseData: QuatatoUserResponseData?) {
        // A null response replaces any stored one, so the permission result handler then receives
        // null.
        pendingUserResponse = userResponseData
        tracker.logEvent(TrackingEvent.PROFILING_PERMISSION_DETAILS_SHOWN)
        postUiEvent(ShowProfilingPermissionScreen())
    }

    fun openAboutScreen() {
        loadMenuOption(PersonalMenuItem.ABOUT) {}
    }

    fun openMagazine() {
        loadMenuOption(PersonalMenuItem.MAGAZINE) {}
    }


    companion object {
        /**
         * Request codes used by handleResult. REQUEST_CODE_NOTIFICATIONS_PERMISSION is checked in
         * onDataResult instead. KEY_CONTRACT_NUMBER is the extras key the contract picker's result
         * must use.
         */
        private const val OPEN_CONTRACT_PICKER = 1000
        private const val KEY_CONTRACT_NUMBER = "contract_number"
        private const val REQUEST_CODE_OPEN_LINK = 2000
        private const val REQUEST_CODE_PROFILING_PERMISSION = 2001
        private const val REQUEST_CODE_SHOW_NPS_SURVEY = 2010
        private const val REQUEST_CODE_NPS = 2020
        private const val REQUEST_CODE_PAPERLESS_COMMUNICATION = 2030
        private const val REQUEST_CODE_SHOW_MORE = 2040
        private const val REQUEST_CODE_LOG_OUT = 2050
        private const val REQUEST_CODE_ADD_METER_READING = 3000
        private const val REQUEST_CODE_HELP = 3020
        private const val REQUEST_CODE_IMPLAUSIBLE = 3050
        private const val REQUEST_CODE_SHOW_DATA_PRIVACY_DIALOG = 3060
        private const val REQUEST_CODE_NETWORK_OPERATOR_DIALOG = 4000
        private const val REQUEST_CODE_NOTIFICATIONS_PERMISSION = 5000
    }
}
