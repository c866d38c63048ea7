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
import com.bravara.zuhauseplus.usecase.forecast.PreparePrognosisFlowUseCase
import com.bravara.zuhauseplus.usecase.forecast.PrognosisFlowMapper

import de.zalnolor.zuhauseplus.R

import account.PrognosisFlowErrorMapper
import app.account.usecase.SignOutUseCase

import app.meterreading5.AddMeterReadingArguments

import allnotifications.AllNotificationsArguments

import app.tracking.TrackingController

import app.announcement.AnnouncementArguments

import base.AddMeterReadingResultHandler
import base.AddMeterReadingResultView
import app.meterreading3.BaseViewModel
import base.ContractReloadFailedHandler
import base.ContractReloadedHandler
import base.ContractReloadedMapper
import base.HideProgressEvent
import base.MessageEvent
import base.MeterReadingsRefreshFailedHandler
import base.MeterReadingsRefreshedHandler
import base.PermissionRequestEvent
import base.ShowProgressEvent

import campaign.CampaignArguments

import cards.CardActionListener

import app.communication.OnlineCommunicationListener
import app.communication.OnlineCommunicationViewModel

import consumption.ConsumptionActions

import app.contract3.Contract
import contract.ContractItem
import contract.ExternalContract
import contract.TerminatedContract
import contract.details.MessageView

import galvitra.GalviTraButtonListener
import galvitra.GalviTraButtonViewModel

import app.contract.usecase.ObserveAllContractsUseCase
import app.contract.usecase.SwitchContractUseCase

import contracttype.ContractTypeValue

import countertype.SettingsView

import datasync.DataInteractor
import app.consumption.MeterReadingSyncPresenter
import datasync.MeterReadingSyncView

import app.prognosis3.ForecastCertainty

import app.welvavio.result.WelvaVioResultArguments

import app.help.HelpSupportView

import brinenia.BrineNiaArguments

import installmentchange.InstallmentChangeArguments

import vallavio.VallaVioFragmentArguments

import app.ui2.NonNullLiveData

import app.logging.AppLogger

import app.magazinelist.MagazineListArguments
import magazine.MagazineNavigator

import app.magazine.MagazineDetailArguments

import meterreading.SaveMeterReadingResult

import meterreadings.MeterReadingsScope

import navigation.ActiveContractChangedCallback
import navigation.ActiveContractOptionalMapper
import navigation.CloseDrawer
import navigation.LogoutCompletedHandler
import navigation.NavigateToMeterReadings
import de.zalnolor.incontrol.application.personaldrawer.OpenPortalBankDetailsFunction
import app.navigation2.PaperlessCommunicationResultHandler
import app.navigation2.PersonalDrawerArguments
import navigation.PersonalDrawerScreen
import navigation.ShowAddMeterReadingScreen
import app.navigation2.ShowAllNotificationsScreen
import app.navigation2.ShowAnnouncementScreen
import navigation.ShowCalculatePrognosisDialog
import navigation.ShowCampaignScreen
import navigation.ShowContactScreen
import navigation.ShowContractPickerSheet
import navigation.ShowFaqScreen
import navigation.ShowFeedbackScreen
import app.navigation2.ShowWelvaVioResultScreen
import navigation.ShowGasConversionScreen
import navigation.ShowHelp
import app.navigation2.ShowHelpScreen
import navigation.ShowImprintScreen
import navigation.ShowInstallmentChangeScreen
import navigation.ShowLinkScreen
import app.navigation2.ShowLogoutConfirmation
import app.navigation2.ShowLogoutDialog
import app.navigation2.ShowMagazineDetailScreen
import app.navigation2.ShowMeterReadingEntryPausedDialog
import navigation.ShowMoreResultHandler
import navigation.ShowNotificationSettings
import app.navigation2.ShowNotificationsDisabledDialog
import app.navigation2.ShowNpsSurveyDialog
import app.navigation2.ShowPaperlessCommunicationDialog
import navigation.ShowPreviousProviderDialog
import app.navigation2.ShowPreviousProviderScreen
import app.navigation2.ShowProfilingPermissionScreen
import navigation.ShowProfilingPermissionUpdateHandler
import navigation.ShowPrognosisOnboardingDialog
import navigation.ShowPrognosisOverviewScreen
import app.navigation2.ShowPrognosisStepsScreen
import app.navigation2.ShowSuccessDialog
import navigation.ShowSurveyScreen
import navigation.ShowTariffScreen
import navigation.ShowWebsite

import notification.dto.RemoteNotificationContainerDto
import notification.dto.RemoteNotificationDto

import survey2.SurveyView

import optimization.OptimizationParser

import permissions.PermissionRequester

import personalmenu.PersonalMenuBuilder
import personalmenu.PersonalMenuController
import personalmenu.PersonalMenuItem

import app.dalmezo.provider.PreviousProviderFragmentArguments

import privacy.ExternalLinkLauncher
import app.privacy.PrivacyPolicyLauncher

import app.prognosis3.PrognosisData

import prognosismapping.PrognosisValues

import prognosisview.ConsumptionValue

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

import urilauncher.UriLaunchResult

import app.consumption.ContractDataSource
import app.mapping.LinkLauncher
import app.mapping.RemoteNotificationsActions

import util.plusAssign
import util.readValue

import app.ui.welcome.DalmeZoNavigator

import galvitra.GalviTraListener

import worker.sync.MeterReadingSyncScheduler

class PersonalDrawerViewModel(
    schedulerProvider: SchedulerProvider,
    private val observeAllContractsUseCase: ObserveAllContractsUseCase,
    private val setActiveContractUseCase: SwitchContractUseCase,
    private val contractDataSource: ContractDataSource,
    private val prognosisFlowUseCase: PreparePrognosisFlowUseCase,
    private val dataPrivacyAppUseCase: PrivacyPolicyLauncher,
    private val dataPrivacyCompanyNavigator: ExternalLinkLauncher,
    private val meterReadingSettings: LinkLauncher,
    private val contractFetchUseCase: RemoteNotificationsActions,
    private val mainThreadProvider: SignOutUseCase,
    private val addMeterReadingResultHandlerFactory: AddMeterReadingResultHandler.Factory,
    private val dataSyncSuccessHandlerFactory: MeterReadingSyncPresenter.Factory,
    private val dataPrivacyHandlerFactory: OptimizationParser,
    private val navigationHandler: OnlineCommunicationViewModel,
    private val permissionRequester: PermissionRequester,
    private val npsSurveyConductor: SurveyView,
    private val appHelpSupporter: HelpSupportView,
    private val dataInteractor: DataInteractor,
    private val tracker: TrackingController,
    private val stringResolver: StringProvider,
    private val workerLauncher: MeterReadingSyncScheduler,
    settingsStore: ContractSettingsStore,
    private val personalMenuBuilder: PersonalMenuBuilder,
) : BaseViewModel<PersonalDrawerArguments>(schedulerProvider),
    GalviTraButtonListener,
    PersonalMenuController,
    OnlineCommunicationListener,
    AddMeterReadingResultView,
    MeterReadingSyncView,
    MeterReadingsScope,
    CardActionListener,
    DalmeZoNavigator,
    ConsumptionActions,
    MessageView,
    MagazineNavigator,
    SettingsView {

    private val settingsStore: ContractSettingsStore = settingsStore

    // Assigned in initializeArguments. handleResult reads these for the meter-reading and sync
    // request codes, so a result arriving before initialization throws
    // UninitializedPropertyAccessException.
    lateinit var addMeterReadingResultHandler: AddMeterReadingResultHandler
    lateinit var dataSyncSuccessHandler: MeterReadingSyncPresenter
    var selectedMenuOption: PersonalMenuItem? = null
    var pendingFlowRequest: ContractItem? = null
    private var lastMenuOption: PersonalMenuItem? = null
    private var pendingUserResponse: QuatatoUserResponseData? = null

    private val _selectedMenuOption = MutableLiveData<PersonalDrawerScreen?>(null)
    // Null until updateMenuState first sets a screen. It maps each screen to its menu item.
    override val uiState: LiveData<PersonalMenuItem?> =
        _selectedMenuOption.map { it?.menuItem }
    // Consumed by consumeNavigateUp; when true, a menu selection or drawer close is swallowed
    // once.
    val navigateUpPending: NonNullLiveData<Boolean> = NonNullLiveData(false)
    val menuIndex: NonNullLiveData<Int> = NonNullLiveData(0)
    val userCardState = MutableLiveData<GalviTraButtonViewModel?>(null)
    var magazineVisible: NonNullLiveData<Boolean> = NonNullLiveData(false)

    override fun onPickerAction() {
        postUiEvent(ShowHelp())
    }

    override fun showConsentDocument(surveySettings: SurveySettings) {
        // Clears any stored response, so a later result handler receives null.
        pendingUserResponse = null
        postUiEvent(ShowSurveyScreen(surveySettings))
    }

    // The option is stored before the navigate-up check. When a navigate-up is pending, that flag
    // is consumed and the option stays in lastMenuOption undispatched until
    // dispatchPendingMenuOption runs again.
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

    override fun showProgress() {
        // Errors while loading the next-best-action attributes are only logged. The tracking event
        // is sent only on success, and the subscription is kept in disposables.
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

    // Always returns true, so this view model claims every activity result. A null Intent becomes
    // Bundle.EMPTY, so handleResult never sees a null bundle.
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        handleResult(requestCode, resultCode, data?.extras ?: Bundle.EMPTY)
        return true
    }

    override fun openWebsite(url: String?) {
        postUiEvent(ShowWebsite(url))
    }

    override fun onDataResult(requestCode: Int, data: LinkedHashMap<String, Boolean>?) {
        // Only logs the permission result; nothing else depends on it.
        if (requestCode == REQUEST_CODE_NOTIFICATIONS_PERMISSION) {
            AppLogger.info("Received notification permission request result: $data")
        }
    }

    override fun initializeArguments(arguments: PersonalDrawerArguments) {
        addMeterReadingResultHandler = addMeterReadingResultHandlerFactory.create(this)
        dataSyncSuccessHandler = dataSyncSuccessHandlerFactory.create(this)
    }

    override fun showHelp() {
        postUiEvent(ShowHelp())
    }

    override fun onInitialized() {
        // Observes every contract emission for the lifetime of the view model. The callback
        // receives each active-contract change on the main thread.
        disposables += observeAllContractsUseCase()
            .observeOn(schedulerProvider.main())
            .subscribe(ActiveContractChangedCallback(this))
    }

    override fun navigateToDetail(userResponseData: QuatatoUserResponseData?) {
        pendingUserResponse = userResponseData
        postUiEvent(ShowGasConversionScreen())
    }

    // PersonalMenuItem.valueOf throws IllegalArgumentException if the saved name is not a current
    // enum constant. The restored option is only stored, not dispatched.
    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        val option = bundle.readValue("selectedMenuOption") as String?
        if (option != null) {
            lastMenuOption = PersonalMenuItem.valueOf(option)
        }
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        // Saves the name of the item currently shown, which may be null before any screen was
        // selected. onRestoreState skips a null value.
        bundle.putString("selectedMenuOption", uiState.value?.name)
    }

    override fun onRelocationRequested() {
        postUiEvent(ShowPreviousProviderScreen())
    }

    override fun showImprint() {
        postUiEvent(ShowImprintScreen)
    }

    fun loadContractsAndNotifications() {
        val useCase = contractFetchUseCase
        // Stored notifications are tried first. The remote supplier is only deferred to when the
        // stored source yields nothing, and if both are empty the state falls back to NoAction, so
        // the when below always receives a value.
        disposables += Maybe.fromCallable(StoredNotificationsCallable(useCase))
            .switchIfEmpty(Maybe.defer(RemoteNotificationsSupplier(useCase)))
            .defaultIfEmpty(RemoteNotificationsActions.RemoteNotificationsActionState.NoAction)
            .subscribeOn(useCase.schedulerProvider.io())
            .observeOn(useCase.schedulerProvider.main())
            .subscribe { state ->
                when (state) {
                    is RemoteNotificationsActions.RemoteNotificationsActionState.Dismissed -> {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
                        // On older devices it cannot be requested, so a dialog is shown instead.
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
                            domain.subline,
                            domain.warningTitle,
                            notifications,
                        )
                        postUiEvent(ShowAllNotificationsScreen(AllNotificationsArguments(container)))
                    }

                    is RemoteNotificationsActions.RemoteNotificationsActionState.NoAction -> Unit
                }
            }
    }

    // Dispatches on the request code. Unknown codes are only logged. The literal codes 3010, 3030
    // and 3040 share this space with the companion constants and must not collide with them.
    fun handleResult(requestCode: Int, resultCode: Int, data: Bundle) {
        when (requestCode) {
            OPEN_CONTRACT_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result without a contract number is ignored. Failures from
                    // setActiveContract are logged and not rethrown, so the active contract stays
                    // unchanged.
                    val contractNumber = data.getString(KEY_CONTRACT_NUMBER) ?: return
                    try {
                        setActiveContractUseCase.setActiveContract(contractNumber)
                    } catch (e: Exception) {
                        AppLogger.error("Failed to set active contract", e)
                    }
                }
            }

            // `pendingUserResponse.also { pendingUserResponse = null }` hands the handler the
            // stored response and clears the field in the same expression. Each response is
            // therefore used by exactly one result, and a later result receives null.
            REQUEST_CODE_OPEN_LINK -> OpenPortalBankDetailsFunction(resultCode, this)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_PROFILING_PERMISSION -> ShowProfilingPermissionUpdateHandler(resultCode, this)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_SHOW_NPS_SURVEY -> ShowNpsSurveyDialog(resultCode, this)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_NPS -> npsSurveyConductor.onActivityResult(this, resultCode, data)

            REQUEST_CODE_PAPERLESS_COMMUNICATION -> PaperlessCommunicationResultHandler(this, resultCode, data)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_SHOW_MORE -> ShowMoreResultHandler(resultCode, this)
                .invoke(pendingUserResponse.also { pendingUserResponse = null })

            REQUEST_CODE_LOG_OUT -> {
                // Only result code 10001 leads to the logout confirmation; every other result is
                // ignored.
                if (resultCode == 10001) {
                    postUiEvent(ShowLogoutConfirmation)
                }
            }

            REQUEST_CODE_ADD_METER_READING -> {
                val event = data.readValue(
                    stringResolver.getString(R.string.event_save_meterreading_finished_data),
                ) as ApiEventSaveMeterReading?
                val handler = addMeterReadingResultHandler
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val apiCode = (event?.data as SaveMeterReadingResult?)?.apiCode
                        // Runs for every RESULT_OK before apiCode is checked, including when the
                        // event or its data is null and apiCode ends up null.
                        handler.view.showProgress()
                        if (apiCode == "1004") {
                            handler.view.showMeterReadings()
                            val contract = handler.activeContractProvider.activeContract()
                            // With no active contract the refresh is skipped, but the sync below
                            // is still started for apiCode "1004".
                            if (contract != null) {
                                handler.compositeDisposable.add(
                                    handler.meterReadingRepository.refreshMeterReadings(contract.id)
                                        .subscribeOn(handler.schedulerProvider.io())
                                        .observeOn(handler.schedulerProvider.main())
                                        .subscribe(
                                            MeterReadingsRefreshedHandler(handler, contract),
                                            MeterReadingsRefreshFailedHandler(handler),
                                        ),
                                )
                            }
                            handler.view.showSynchronisationSuccessNoInvoicing()
                        } else if (apiCode == "1011") {
                            // This return leaves handleResult entirely. That only skips the
                            // reload, because nothing follows this branch.
                            val contract = handler.activeContractProvider.activeContract() ?: return
                            handler.compositeDisposable.add(
                                handler.contractReloader.reload(contract)
                                    .flatMap(ContractReloadedMapper(handler, contract))
                                    .subscribeOn(handler.schedulerProvider.io())
                                    .observeOn(handler.schedulerProvider.main())
                                    .subscribe(
                                        ContractReloadedHandler(handler, contract),
                                        ContractReloadFailedHandler,
                                    ),
                            )
                        }
                    }

                    // 100 and 101 are custom result codes returned by the add-meter-reading screen
                    // alongside RESULT_OK.
                    100 -> {
                        handler.view.showMeterReadings()
                        handler.view.showWarningMessage(R.string.add_offline_meterreading_warning_message)
                    }

                    101 -> handler.view.showSuccessMessage(R.string.deleted_meterreading_success_message)
                }
            }

            3010 -> postUiEvent(NavigateToMeterReadings)

            REQUEST_CODE_HELP -> {
                if (resultCode == 10001) {
                    appHelpSupporter.showHelp()
                }
            }

            // All three request codes share one handling: only result code 10001 dismisses the
            // view, and any other result is ignored.
            3030, 3040, REQUEST_CODE_SHOW_DATA_PRIVACY_DIALOG -> {
                val handler = dataSyncSuccessHandler
                if (resultCode == 10001) {
                    handler.view.dismiss()
                }
            }

            REQUEST_CODE_IMPLAUSIBLE -> {
                val handler = dataSyncSuccessHandler
                // Only 10002 opens contact. Any other result code, including cancel, is tracked as
                // an OK tap.
                if (resultCode == 10002) {
                    handler.tracker.sendEvent(TrackingEvent.METER_READINGS_IMPLAUSIBLE_HINT_CONTACT_TAP)
                    handler.contactLauncher.openContact()
                } else {
                    handler.tracker.sendEvent(TrackingEvent.METER_READINGS_IMPLAUSIBLE_HINT_OK_TAP)
                }
            }

            REQUEST_CODE_NETWORK_OPERATOR_DIALOG -> {
                if (resultCode == 10001) {
                    // Sign-out runs only for result code 10001, with progress shown while it runs.
                    subscribeWithProgress(mainThreadProvider.signOut(), LogoutCompletedHandler(this))
                }
            }

            else -> AppLogger.warn("Received result for unknown request code $requestCode")
        }
    }

    fun observeFirstContract() {
        // Takes only the first emission. The handler runs only when an active contract is present.
        disposables += observeAllContractsUseCase()
            .firstOrError()
            .map(ActiveContractOptionalMapper)
            .observeOn(schedulerProvider.main())
            .subscribe { optional ->
                optional.ifPresent(ActiveContractPresentHandler(this))
            }
    }

    // Takes the stored option and clears it before acting, so each selection is dispatched at most
    // once. HELP, LOGOUT and both DATA_PRIVACY items are handled here and never passed on, because
    // updateMenuState throws UnsupportedOperationException for them.
    fun dispatchPendingMenuOption() {
        val option = lastMenuOption ?: return
        lastMenuOption = null

        when (option) {
            PersonalMenuItem.HELP -> postUiEvent(ShowHelpScreen)
            PersonalMenuItem.LOGOUT -> postUiEvent(ShowLogoutDialog())
            PersonalMenuItem.DATA_PRIVACY_APP -> {
                when (dataPrivacyAppUseCase.open()) {
                    is PrivacyPolicyLauncher.LinkResult.Opened -> Unit
                    is PrivacyPolicyLauncher.LinkResult.Unavailable ->
                        showErrorMessage(R.string.uri_laucher_no_suitable_app)
                }
            }

            PersonalMenuItem.DATA_PRIVACY_COMPANY -> {
                val navigator = dataPrivacyCompanyNavigator
                // Opening is tracked before the launch, so it is counted even when no app can
                // handle the URI.
                navigator.tracking.trackOpened()
                val uri = Uri.parse("https://www.company.example/service/datenschutz/")
                val outcome = when (navigator.uriLauncher.launch(uri)) {
                    UriLaunchResult.Launched -> ExternalLinkLauncher.LinkOutcome.Opened
                    UriLaunchResult.NoSuitableApp -> ExternalLinkLauncher.LinkOutcome.Unavailable
                }
                when (outcome) {
                    is ExternalLinkLauncher.LinkOutcome.Opened -> Unit
                    is ExternalLinkLauncher.LinkOutcome.Unavailable ->
                        showErrorMessage(R.string.uri_laucher_no_suitable_app)
                }
            }

            else -> loadMenuOption(option) {}
        }
    }

    fun updateMenuState(item: PersonalMenuItem, result: ObserveAllContractsUseCase.Result) {
        // Exhaustive over PersonalMenuItem. The four throwing branches rely on
        // dispatchPendingMenuOption filtering those items out first; any other caller must keep
        // them out too.
        val screen = when (item) {
            PersonalMenuItem.HELP -> throw UnsupportedOperationException()
            PersonalMenuItem.LOGOUT -> throw UnsupportedOperationException()
            PersonalMenuItem.DATA_PRIVACY_APP -> throw UnsupportedOperationException()
            PersonalMenuItem.DATA_PRIVACY_COMPANY -> throw UnsupportedOperationException()
            PersonalMenuItem.WELCOME_MONITOR -> PersonalDrawerScreen.DalmeZo(result.activeContract)
            PersonalMenuItem.COST_CONSUMPTION -> PersonalDrawerScreen.CostConsumption(result.activeContract)
            PersonalMenuItem.METER_READINGS -> PersonalDrawerScreen.MeterReadings(result.activeContract)
            PersonalMenuItem.INSTALLMENT -> PersonalDrawerScreen.Installment(
                result.activeContract,
                BrineNiaArguments(),
            )

            PersonalMenuItem.INVOICE -> PersonalDrawerScreen.Invoice(
                result.activeContract,
                VallaVioFragmentArguments(),
            )

            PersonalMenuItem.REMINDER -> PersonalDrawerScreen.Reminder(result.activeContract)
            PersonalMenuItem.CONTRACT -> PersonalDrawerScreen.ContractDetails(result.activeContract)
            PersonalMenuItem.RELOCATION -> PersonalDrawerScreen.Relocation
            PersonalMenuItem.SETTINGS -> PersonalDrawerScreen.Settings(result.activeContract)
            PersonalMenuItem.MAGAZINE -> PersonalDrawerScreen.Magazine(MagazineListArguments())
            PersonalMenuItem.ABOUT -> PersonalDrawerScreen.About
        }
        _selectedMenuOption.value = screen

        val selectedMenuItem = screen.menuItem
        // Only WELCOME_MONITOR and COST_CONSUMPTION show the contract picker card. For these the
        // menu index is forced to 0; every other item uses its own position and clears the card.
        val showsGalviTra = when (selectedMenuItem) {
            PersonalMenuItem.WELCOME_MONITOR, PersonalMenuItem.COST_CONSUMPTION -> true
            else -> false
        }

        if (showsGalviTra) {
            menuIndex.value = 0
            val contract = result.activeContract
            userCardState.value = if (contract != null) {
                val contractType = ContractTypeValue.fromContractType(contract.type)
                // 1: active, 2: cancelled, 3: anything else
                val condition = when (contract) {
                    is ExternalContract -> 1
                    is Contract -> if (contract.isCancelled()) 2 else 1
                    is TerminatedContract -> 3
                    else -> 3
                }
                GalviTraButtonViewModel(
                    contractType,
                    condition,
                    result.hasMultipleContracts,
                    result.hasMultipleContracts,
                )
            } else {
                // With no active contract the card still appears, with UNKNOWN type and condition
                // 3.
                GalviTraButtonViewModel(
                    ContractTypeValue.UNKNOWN,
                    3,
                    result.hasMultipleContracts,
                    result.hasMultipleContracts,
                )
            }
            // Reads back the value set just above. LiveData.setValue is synchronous on the main
            // thread, and every caller reaches this through observeOn(main).
            userCardState.value?.listener = this
        } else {
            menuIndex.value = selectedMenuItem.position
            userCardState.value = null
        }
        magazineVisible.value = selectedMenuItem == PersonalMenuItem.MAGAZINE
    }

    // Uses only the first emission of the contracts stream, so later contract changes do not
    // re-run it. onLoaded runs after the menu state has been updated.
    fun loadMenuOption(option: PersonalMenuItem, onLoaded: () -> Unit) {
        disposables += observeAllContractsUseCase()
            .firstOrError()
            .observeOn(schedulerProvider.main())
            .subscribe { result ->
                updateMenuState(option, result)
                onLoaded()
            }
    }

    override fun showWarningMessage(messageResId: Int) {
        val message = stringResolver.getString(messageResId)
        // Severity 2 marks a warning; showSuccessMessage uses 1 for the same event type.
        postEvent(MessageEvent(2, message))
    }

    fun showCalculatePrognosis() {
        postUiEvent(ShowCalculatePrognosisDialog)
    }

    override fun dismiss() {
        postEvent(ShowProgressEvent(null))
        // Only the first emission is used. An active contract that is not a Contract maps to
        // empty, so no prognosis flow is started.
        disposables += observeAllContractsUseCase()
            .firstOrError()
            .flatMapMaybe(
                NullableMapper { result: ObserveAllContractsUseCase.Result ->
                    result.activeContract as? Contract
                },
            )
            .flatMapSingle { contract ->
                val useCase = prognosisFlowUseCase
                useCase.meterReadingRepository.getMeterReadings(contract.id, true, false)
                    .flatMap(PrognosisFlowMapper(useCase, contract))
                    .onErrorReturn(PrognosisFlowErrorMapper(useCase))
                    .subscribeOn(useCase.schedulerProvider.io())
                    .observeOn(useCase.schedulerProvider.main())
            }
            .observeOn(schedulerProvider.main())
            .subscribe(::handlePreparePrognosisFlowUseCaseResult)
    }

    private fun handlePreparePrognosisFlowUseCaseResult(result: PreparePrognosisFlowUseCase.UseCaseResult) {
        // Progress is hidden first, for every result type, to balance the ShowProgressEvent posted
        // in dismiss.
        postEvent(HideProgressEvent)
        when (result) {
            is PreparePrognosisFlowUseCase.UseCaseResult.Success -> {
                val data = result.data
                val contractType = ContractTypeValue.fromContractType(data.contractType)
                val consumption = data.consumption?.let {
                    ConsumptionValue(it.amount, PrognosisValues.fromDomain(it.value))
                }
                val deviation = PrognosisValues.fromDomain(data.deviation)
                // Certainty is passed on as a number: 1 certain, 2 too little insight, 3 too few
                // meter readings, 4 unknown.
                val certainty = when (data.certainty) {
                    ForecastCertainty.CERTAIN -> 1
                    ForecastCertainty.UNCERTAIN_TOO_LITTLE_INSIGHT -> 2
                    ForecastCertainty.UNCERTAIN_TOO_FEW_METER_READINGS -> 3
                    ForecastCertainty.UNCERTAIN_UNKNOWN -> 4
                }
                val prognosis = PrognosisData(
                    contractType,
                    data.period,
                    data.startDate,
                    data.endDate,
                    data.lastReadingDate,
                    data.isFinalInvoice,
                    data.currentCosts,
                    data.prognosisCosts,
                    data.paidInstallments,
                    data.balance,
                    consumption,
                    data.energyPrice,
                    data.basePrice,
                    data.workPrice,
                    deviation,
                    certainty,
                    data.hasPrognosis,
                    data.isBalanceVisible,
                    data.isPrognosisAvailable,
                )
                postUiEvent(ShowPrognosisOverviewScreen(prognosis))
            }

            is PreparePrognosisFlowUseCase.UseCaseResult.NotEnoughMeterReadings ->
                AppLogger.warn("Cannot start prognosis flow as not enough meter readings have been provided")

            is PreparePrognosisFlowUseCase.UseCaseResult.NoNetwork ->
                showErrorMessage(R.string.error_no_network_connection)

            is PreparePrognosisFlowUseCase.UseCaseResult.UnknownError ->
                showErrorMessage(R.string.unknown_error_message)
        }
    }

    override fun navigateToFeature(userResponseData: QuatatoUserResponseData?) {
        pendingUserResponse = userResponseData
        postUiEvent(ShowPrognosisStepsScreen())
    }

    fun showPrognosisOnboarding() {
        postUiEvent(ShowPrognosisOnboardingDialog)
    }

    override fun showMessage(message: String) {
        postErrorMessage(message)
    }

    override fun navigateToSettings(userResponseData: QuatatoUserResponseData?) {
        pendingUserResponse = userResponseData
        tracker.sendEvent(TrackingEvent.PROFILING_PERMISSION_DETAILS_SHOWN)
        postUiEvent(ShowProfilingPermissionScreen())
    }

    fun onRelocationRequestedFeature(userResponseData: QuatatoUserResponseData?) {
        pendingUserResponse = userResponseData
        onRelocationRequested()
    }

    // One-shot flag. It returns true only on the first call after navigateUpPending was set, and
    // resets it so the next call returns false.
    fun consumeNavigateUp(): Boolean {
        return if (navigateUpPending.value) {
            navigateUpPending.value = false
            true
        } else {
            false
        }
    }

    override fun showAnnouncement(arguments: AnnouncementArguments?) {
        postUiEvent(ShowAnnouncementScreen(arguments))
    }

    override fun showSuccessMessage(messageResId: Int) {
        val message = stringResolver.getString(messageResId)
        postEvent(MessageEvent(1, message))
    }

    override fun showCampaign(arguments: CampaignArguments?) {
        postUiEvent(ShowCampaignScreen(arguments))
    }

    override fun navigateToSheet(item: GalviTraListener?) {
        postUiEvent(ShowContractPickerSheet(item))
    }

    override fun showSynchronisationSuccessNoInvoicing() {
        workerLauncher.startSync()
    }

    override fun showMagazineArticle(arguments: MagazineDetailArguments?) {
        postUiEvent(ShowMagazineDetailScreen(arguments))
    }

    override fun navigateToDialog(dialog: PreviousProviderFragmentArguments?) {
        postUiEvent(ShowPreviousProviderDialog(dialog))
    }

    override fun showWelvaVioResult(arguments: WelvaVioResultArguments) {
        postUiEvent(ShowWelvaVioResultScreen(arguments))
    }

    override fun showErrorMessage(string: Int) {
        postErrorMessage(stringResolver.getString(string))
    }

    override fun navigate(arguments: AddMeterReadingArguments?) {
        postUiEvent(ShowAddMeterReadingScreen(arguments))
    }

    override fun showMeterReadings() {
        loadMenuOption(PersonalMenuItem.METER_READINGS) {}
    }

    override fun showInstallmentChange(arguments: InstallmentChangeArguments) {
        postUiEvent(ShowInstallmentChangeScreen(arguments))
    }

    override fun openWithResponse(url: String?, userResponseData: QuatatoUserResponseData?) {
        pendingUserResponse = userResponseData
        tracker.sendEvent(TrackingEvent.PAPERLESS_COMMUNICATION_SHOWN)
        postUiEvent(ShowPaperlessCommunicationDialog(url))
    }

    override fun showMeterReadingEntry() {
        postUiEvent(ShowMeterReadingEntryPausedDialog())
    }

    override fun showNotificationSettings() {
        postUiEvent(ShowNotificationSettings())
    }

    override fun showTariff() {
        postUiEvent(ShowTariffScreen())
    }

    // Always returns true. The drawer is closed only when no navigate-up was pending.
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

    companion object {
        /**
         * Request codes must be unique across handleResult, which also matches the literals 3010,
         * 3030 and 3040.
         */
        private const val OPEN_CONTRACT_PICKER = 1000
        /**
         * Key of the contract number in the contract picker's result bundle.
         */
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
