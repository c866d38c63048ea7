/*
 * Runs the entry activity's navigation and startup flow. A Backstack created in onInitialize, and
 * restored from saved state, holds the screens, and each listener callback the class implements
 * pushes, replaces or pops a screen on it. Startup goes through handleDeviceSetup, which
 * subscribes to the startup interactor and, for each state, either places a screen through i0_2.c0
 * or moves on to loadMekIdentities and finishSetup. Sync, account-check and account-state results
 * feed back into that same method through onDismiss. Anything the activity must act on, including
 * every backstack state change, is posted as a ScreenEffect through postUiEvent, and onInitialize
 * must run before any method that touches backstack.
 */
package de.zalnolor.incontrol.application.entry.main

import app.account.usecase.CheckAccountUseCase
import app.account.usecase.ObserveAccountStateUseCase
import app.account.usecase.SignOutUseCase
import app.accountactivation.AccountActivationFragmentArguments
import app.accountactivation.ActionHandler
import app.accountactivation.AccountActivationScreen
import app.adjust.AdjustTrackingEvent
import allnotifications.AllNotificationsArguments
import allnotifications.AllNotificationsScreen
import app.tracking2.TrackingEvent
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i0_2
import app.announcement.AnnouncementArguments
import app.announcement.AnnouncementParent
import app.announcement.AnnouncementScreen
import app.meterreading3.ArgsScreen
import app.meterreading3.BaseViewModel
import com.bravara.zuhauseplus.model.meter.MellaFen
import app.ui.entry.ConnectContractStepsScreen
import app.ui.entry.SessionListener
import priririx.PririRixCallbacks
import priririx.PririRixScreen
import teldelio.TeldeLioCallbacks
import teldelio.TeldeLioFragmentArguments
import teldelio.TeldeLioScreen
import billing.usage.CostConsumptionData as ConsumptionData
import app.contract3.ContractType
import app.contract3.ContractContainer
import de.zalnolor.zuhauseplus.R
import brirodor.BriroDorArguments
import brirodor.BriroDorScreen
import brirodor.DashboardCallbacks
import app.demoloading.DemoLoadingArguments
import app.demoloading.DemoLoadingListener
import app.demoloading.DemoLoadingScreen
import syteria.ScanListener
import syteria.SyteRiaArguments
import syteria.SyteRiaScreen
import app.entry.effects.CloseScreenAndShowDowntimeScreen
import app.entry.effects.ContractAdded
import app.entry.effects.DispatchDataLoadingSuccess
import app.entry.effects.EditRegistration
import app.entry.effects.EmptyEffect
import app.entry.effects.EmptyScreenEffect
import app.entry.effects.EntryAction
import entry.EntryMainArguments
import app.entry.effects.HandleBackPress
import app.entry.effects.ScheduleWelcomeStateBackgroundUpdate
import app.entry.effects.ScreenEffect
import app.entry.effects.ShowMekRegistrationErrorDialog
import app.entry.effects.ShowWelcomeScreen
import app.entry.effects.Skip
import app.entry.effects.StartDataLoadingFailedScreen
import app.entry.effects.StartUnsupportedContractScreen
import app.entry.effects.StateChangeEvent
import app.entry.effects.SuccessRegistration
import io.reactivex.rxjava3.kotlin.plusAssign
import app.welvavio.result.WelvaVioResultArguments
import app.welvavio.result.WelvaVioResultScreen
import events.WelvaVioStepsArguments
import events.WelvaVioStepsParent
import events.WelvaVioStepsScreen
import helpers.ContractHelper
import app.navigation2.PersonalDrawerNavigator
import app.navigation2.PersonalDrawerScreen
import householdsize.HouseholdSizeListener
import householdsize.HouseholdSizeScreen
import io.reactivex.rxjava3.core.Completable
import license.LicenseArguments
import license.LicenseScreen
import app.callback.LoadingProgressScreen
import app.callback.ViewModelStoreProvider
import app.logging.AppLogger
import app.magazine.MagazineDetailArguments
import app.meterreading2.MeterReadingScanView
import app.meterreading2.MeterReadingScanArguments
import app.meterreading2.MeterReadingScanScreen
import app.demo.DemoDataSource
import garrenia.GarreNiaFragmentArguments
import garrenia.GarreNiaScreen
import garrenia.GarreNiaView
import app.evdeno.GarreNiaClearingCaseArguments
import app.evdeno.GarreNiaClearingCaseListener
import app.evdeno.GarreNiaClearingCaseScreen
import app.galrarel.screen.GalraRelCallbacks
import app.galrarel.screen.GalraRelScreen
import app.registration.model.RegistrationSession
import mek.IdentityCheckRequired
import mek.SetupComplete
import app.magazine.MagazineDetailScreen
import app.meter.TariffType
import meterreading2.MeterReadingCountersArguments
import meterreading2.MeterReadingListener
import meterreading2.MeterReadingCountersScreen
import navigation.Backstack
import navigation.StateChange
import navigation.StateChangeCallback
import navigation.StateChangeForwarder
import app.dalmezo.provider.PreviousProviderActions
import app.dalmezo.provider.PreviousProviderFragmentArguments
import app.dalmezo.provider.PreviousProviderScreen
import progress.Progress
import app.context.StringProvider
import app.scheduling.SchedulerProvider
import fendedex.FendeDexRepository
import app.settings.AppSettings
import app.settings.AppSettingsStore
import app.settings.UserPreferencesContract
import transparent.TransparentScreen
import unsupporteddevice.UnsupportedDeviceScreen
import app.mapping.AppStartupInteractor
import app.mapping.DalmeZoSync
import app.login3.SalutationViewModel
import navigation.BackstackState
import app.tracking.TrackingController
import trackingsettings.TrackingSettingsArguments
import trackingsettings.TrackingSettingsScreen
import app.callbacks.action.CounterAction
import app.callbacks.action.DependencyOverviewArguments
import countertype.CounterSelectionListener
import de.zalnolor.incontrol.application.dependencyoverview.DependencyOverviewScreen
import license.LicenseListener
import trackingsettings.TrackingSettingsListener
import app.injection.welcome.WelcomeNavigator
import app.injection.welcome.WelcomeScreen
import java.io.IOException
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * Every screen's callback interface is implemented here, so every child screen navigates through
 * this one backstack and one effect stream.
 */
internal class EntryMainActivityViewModel(
    schedulerProvider: SchedulerProvider,
    private val accountsRepository: FendeDexRepository,
    private val userSettingsStore: UserPreferencesContract,
    appSettingsStore: AppSettingsStore,
    private val stringResolver: StringProvider,
    private val tracker: TrackingController,
    private val contractHelper: ContractHelper,
    private val loginUseCase: CheckAccountUseCase,
    private val mekLoginUseCase: ObserveAccountStateUseCase,
    val contractsUseCase: DalmeZoSync,
    configuration: SalutationViewModel,
    private val logoutUseCase: SignOutUseCase,
    private val contractSetupUseCase: AppStartupInteractor,
) : BaseViewModel<EntryMainArguments, ScreenEffect>(schedulerProvider),
    StateChangeForwarder.Handler,
    ViewModelStoreProvider,
    ActionHandler,
    WelcomeNavigator,
    GalraRelCallbacks,
    PririRixCallbacks,
    ScanListener,
    MeterReadingScanView,
    MeterReadingListener,
    SessionListener,
    HouseholdSizeListener,
    DemoLoadingListener,
    DashboardCallbacks,
    PersonalDrawerNavigator,
    PreviousProviderActions,
    GarreNiaView,
    GarreNiaClearingCaseListener,
    TeldeLioCallbacks,
    AnnouncementParent,
    allnotifications.AllNotificationsParent, // The all-notifications screen closes as the announcement does
    magazine.RequestKey, // The magazine article leaves as back does
    WelvaVioStepsParent,
    gasbonusresult.WelvaVioResultNavigator, // The gas bonus result closes back to the dashboard
    CounterSelectionListener,
    LicenseListener,
    TrackingSettingsListener {

    // Assigned in onInitialize. Any access before that throws
    // UninitializedPropertyAccessException, and that includes the top checks in handleSyncResult.
    lateinit var backstack: Backstack
    // Set by a DataLoaded sync result. The next ActivatedAccountAndDataCached state that opens the
    // drawer consumes it and posts DispatchDataLoadingSuccess once.
    var showAfterSync = false
    // Written by finishSetup from its action and saved and restored under
    // "pendingContractAddedScreen". It is consumed once, by the ActivatedAccountAndDataCached
    // branch, which then opens PririRixScreen instead of the drawer.
    var pendingContractAdded = false
    // Holds the demo counter value between onCounterValuesSet and onSizeSelected. It is null
    // whenever no confirmed value exists.
    var superCache: Int? = null

    private val appPreferences: AppSettings = appSettingsStore
    // Progress states used in this class are null (hidden), 0, 20, 99 and 100.
    private val _state = MutableLiveData<Progress?>(null)

    // Hands out the same MutableLiveData, so writes to _state and to progress are the same object.
    override val progress: MutableLiveData<Progress?>
        get() = _state

    // Maps each sync outcome either to a UI effect or to a restart of device setup. No branch
    // touches the backstack directly, except AccountHasNoContract, which goes through
    // startRegistration.
    fun handleSyncResult(result: DalmeZoSync.DalmeZoSyncState) {
        when (result) {
            is DalmeZoSync.DalmeZoSyncState.WrongCredentials -> {
                // WrongCredentials, AccountNotActivated and AccountLocked all open the failure
                // screen with a null message.
                postUiEvent(StartDataLoadingFailedScreen(null))
            }

            is DalmeZoSync.DalmeZoSyncState.DataLoaded -> {
                // Must be set before onDismiss, because the device setup it triggers is what reads
                // and clears the flag.
                showAfterSync = true
                // One ScheduleWelcomeStateBackgroundUpdate effect is posted for each pending
                // state, in list order. An empty list posts none.
                for (notice in result.pendingDalmeZoStates) {
                    postUiEvent(ScheduleWelcomeStateBackgroundUpdate(notice))
                }
                // onDismiss runs handleDeviceSetup(Skip), so a successful sync re-evaluates the
                // startup state.
                onDismiss()
            }

            is DalmeZoSync.DalmeZoSyncState.ApiOffline -> {
                postUiEvent(CloseScreenAndShowDowntimeScreen(result.displayMessage, null))
            }

            is DalmeZoSync.DalmeZoSyncState.ApiVersionDeprecated -> {
                // The server's message is preferred; the local api_deprecated_message text is used
                // only when it is null.
                postErrorMessage(result.displayMessage ?: stringResolver.getString(R.string.api_deprecated_message))
            }

            is DalmeZoSync.DalmeZoSyncState.AccountNotActivated -> {
                postUiEvent(StartDataLoadingFailedScreen(null))
            }

            is DalmeZoSync.DalmeZoSyncState.AccountLocked -> {
                postUiEvent(StartDataLoadingFailedScreen(null))
            }

            is DalmeZoSync.DalmeZoSyncState.AccountHasNoSupportedContract -> {
                postUiEvent(StartUnsupportedContractScreen(result.displayTitle, result.displayMessage))
            }

            is DalmeZoSync.DalmeZoSyncState.AccountHasNoContract -> {
                startRegistration()
            }

            is DalmeZoSync.DalmeZoSyncState.NetworkError -> {
                val message = stringResolver.getString(R.string.error_no_network_connection)
                // When the drawer is already on top, the error appears as a message and the user
                // stays put. On any other top screen, the failure screen opens with the message
                // instead.
                if (backstack.top<Any>() is PersonalDrawerScreen) {
                    postErrorMessage(message)
                } else {
                    postUiEvent(StartDataLoadingFailedScreen(message))
                }
            }

            is DalmeZoSync.DalmeZoSyncState.UnknownError -> {
                // A null server message falls back to the local sync_error text, and the result
                // then goes through the same drawer check as NetworkError.
                val message = result.displayMessage ?: stringResolver.getString(R.string.sync_error)
                if (backstack.top<Any>() is PersonalDrawerScreen) {
                    postErrorMessage(message)
                } else {
                    postUiEvent(StartDataLoadingFailedScreen(message))
                }
            }
        }
    }

    override fun showCounterRecords(counterRecords: List<MellaFen>) {
        // Only the first record is used. An empty list makes first() throw NoSuchElementException.
        val mellaFen = counterRecords.first()
        val arguments = MeterReadingCountersArguments(
            LocalDate.now(),
            listOf(mellaFen),
            true,
        )
        // Unlike onStop, the arguments here carry the real record and true as the third argument.
        val screen = MeterReadingCountersScreen(arguments)
        backstack.goTo(screen)
    }

    fun showRegistration() {
        backstack.goTo(ConnectContractStepsScreen())
    }

    override fun dispatchAction(action: EntryAction) {
        // Every entry action from a child screen restarts device setup with that action.
        handleDeviceSetup(action)
    }

    // Returns true only for request codes 50 and 100, even when their result code matches no
    // branch. Any other request code returns false and is left to the caller.
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val handled = when (requestCode) {
            50 -> {
                when (resultCode) {
                    // Example: request 50 with result 10001 signs out first, whether or not that
                    // succeeds, then loads identities with SuccessRegistration. Result 10002 loads
                    // them with Skip and no sign-out.
                    10001 -> signOutAndThen {
                        loadMekIdentities(SuccessRegistration)
                    }
                    10002 -> loadMekIdentities(Skip)
                }
                true
            }

            100 -> {
                when (resultCode) {
                    // Result 10205 on request 100 re-checks the account state through onSkip.
                    10205 -> onSkip()
                }
                true
            }

            else -> false
        }
        return handled
    }

    override fun onRegistrationFinished() {
        tracker.trackAdjustEvent(AdjustTrackingEvent.REGISTRATION_END)
        // Stays true until the ActivatedAccountAndDataCached branch opens the drawer and resets it
        // to false.
        userSettingsStore.setPendingLoginAfterAccountSetup(true)
        // If setup later ends in finishSetup, passing ContractAdded sets pendingContractAdded, so
        // the contract-added screen opens instead of the drawer.
        handleDeviceSetup(ContractAdded)
    }

    override fun onInitialize(arguments: EntryMainArguments) {
        // A fresh Backstack holding only the splash screen. onInitialized's single-entry check
        // depends on this.
        backstack = Backstack()
        backstack.setup(listOf(TransparentScreen()))
    }

    // A history of one entry is the splash screen from onInitialize, so only then does device
    // setup start. A deeper restored history is left as it is.
    override fun onInitialized() {
        // Installed before device setup starts, so that every navigation from then on reaches
        // handleStateChange.
        backstack.setStateChanger(StateChangeForwarder(this))
        if (backstack.getHistory().size <= 1) {
            handleDeviceSetup(Skip)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        // A null bundle means there is nothing to restore, and the fresh state from onInitialize
        // stays as it is.
        val bundle = savedInstanceState ?: return

        // Each key must match the one written in onSaveState. A missing key leaves the current
        // value untouched.
        val restoredBackstack = bundle.getParcelable<BackstackState>("backstack")
        if (restoredBackstack != null) {
            backstack.restore(restoredBackstack)
        }

        // onSaveState writes this key only when superCache was non-null, so its absence keeps the
        // current value.
        val restoredCounterValue = bundle.get("demoMellaFenValue") as Int?
        if (restoredCounterValue != null) {
            superCache = restoredCounterValue
        }

        val restoredPendingContractAdded = bundle.get("pendingContractAddedScreen") as Boolean?
        if (restoredPendingContractAdded != null) {
            pendingContractAdded = restoredPendingContractAdded
        }
    }

    override fun onNext() {
        // The account-check result is handled by handleCheckAccountResult.
        subscribeToSingle(this, loginUseCase.checkAccount()) { result ->
            handleCheckAccountResult(result)
        }
    }

    private fun handleCheckAccountResult(result: CheckAccountUseCase.CheckAccountResult) {
        when (result) {
            is CheckAccountUseCase.CheckAccountResult.Verified -> {
                tracker.trackAdjustEvent(AdjustTrackingEvent.LOGIN_END)
                // A verified account tracks LOGIN_END and then restarts device setup with Skip
                // through onDismiss.
                onDismiss()
            }

            is CheckAccountUseCase.CheckAccountResult.Unverified -> {
                // Do nothing.
            }

            is CheckAccountUseCase.CheckAccountResult.Failed -> {
                // A Failed result shows the service-unavailable text, while an Expired result
                // shows the network-unavailable text.
                val errorMessage = stringResolver.getString(R.string.mek_error_service_unavailable)
                postErrorMessage(errorMessage)
            }

            is CheckAccountUseCase.CheckAccountResult.Expired -> {
                val errorMessage = stringResolver.getString(R.string.mek_error_network_unavailable)
                postErrorMessage(errorMessage)
            }
        }
    }

    fun showTeldeLio(arguments: TeldeLioFragmentArguments) {
        backstack.goTo(TeldeLioScreen(arguments))
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        // The backstack's own bundle is stored under "backstack", which onRestoreState reads back
        // as BackstackState.
        bundle.putParcelable("backstack", backstack.toBundle())
        superCache?.let { cache -> bundle.putInt("demoMellaFenValue", cache) }
        // This flag is always written, even when false, so a restore always overwrites the current
        // value.
        bundle.putBoolean("pendingContractAddedScreen", pendingContractAdded)
    }

    override fun onSearchResult(arguments: GarreNiaFragmentArguments) {
        backstack.goTo(GarreNiaScreen(arguments))
    }

    override fun onStartDemo() {
        // Clears any counter value left over from an earlier demo, so onSizeSelected cannot use a
        // stale value.
        superCache = null
        val electricityType = SyteRiaArguments()
        val screen = SyteRiaScreen(electricityType)
        backstack.goTo(screen)
    }

    // The demo's start screen got the camera: the meter is scanned (demo contracts are electricity).
    override fun onStartScan() {
        backstack.goTo(MeterReadingScanScreen(MeterReadingScanArguments(DemoDataSource.defaultContractType)))
    }

    // Runs the action right away when no progress is showing. Otherwise it shows 100, waits 1500
    // ms on the main scheduler, hides the progress, and only then runs the action.
    fun runWithDelay(action: () -> Unit) {
        if (_state.value != null) {
            _state.value = Progress(100.0)
            // The timer goes into disposables, so it is tied to the same disposal as the view
            // model's other subscriptions.
            disposables += Completable.timer(1500L, TimeUnit.MILLISECONDS, schedulerProvider.mainScheduler)
                .subscribe {
                    _state.value = null
                    action()
                }
        } else {
            action()
        }
    }

    // The top screen's toString is used as the name for DispatchDataLoadingSuccess and
    // HandleBackPress.
    fun currentScreenName(): String = backstack.top<ArgsScreen<*>>().toString()

    fun startRegistration() {
        tracker.trackAdjustEvent(AdjustTrackingEvent.REGISTRATION_START)
        // Passes WelcomeScreen and ConnectContractStepsScreen together, in that order, after
        // tracking REGISTRATION_START.
        i0_2.c0(backstack, WelcomeScreen(), ConnectContractStepsScreen())
    }

    override fun onBackPressed() {
        // goBack returning false means there is nothing to pop. EmptyEffect is then posted for the
        // activity to handle.
        if (!backstack.goBack()) {
            postUiEvent(EmptyEffect)
        }
    }

    fun loadMekIdentities(action: EntryAction) {
        // Progress is 20 while the identities load, so a missing identity normally takes
        // runWithDelay's delayed path: 100, then 1.5 s, then registration.
        _state.value = Progress(20.0)

        disposables += accountsRepository.getMekIdentities()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe(
                { identities ->
                    if (identities.powerCloudBusinessServiceReference != null || identities.friendBusinessServiceReference != null) {
                        finishSetup(action)
                    } else {
                        runWithDelay { startRegistration() }
                    }
                },
                ::handleMekIdentitiesLoadingFailed,
            )
    }

    private fun handleMekIdentitiesLoadingFailed(error: Throwable) {
        // IOExceptions post the error dialog with true and are not logged. Every other error is
        // logged and posts the dialog with false.
        if (error is IOException) {
            postUiEvent(ShowMekRegistrationErrorDialog(true))
        } else {
            AppLogger.error("Failed to load mEK identities", error)
            postUiEvent(ShowMekRegistrationErrorDialog(false))
        }
    }

    override fun showDashboard(data: ConsumptionData) {
        val screen = BriroDorScreen(BriroDorArguments(data))
        if (backstack.top<Any>() is DemoLoadingScreen) {
            // Replace the loading screen with the dashboard instead of stacking it on top.
            // The history keeps its length: with [Splash, SyteRia, MeterReadingCounters,
            // HouseholdSize, DemoLoading] the last entry becomes BriroDor, so going back
            // skips the loading screen. An empty history ends up holding only the dashboard.
            backstack.replaceTop(screen, StateChange.FORWARD)
        } else {
            backstack.goTo(screen)
        }
    }

    // The action runs after a successful sign-out and also after a failed one. A failure is only
    // logged as a warning.
    fun signOutAndThen(action: () -> Unit) {
        subscribeToSingle(this, logoutUseCase.signOut()) { result ->
            when (result) {
                is SignOutUseCase.SignOutResult.Succeeded -> {
                    action()
                }

                is SignOutUseCase.SignOutResult.Failed -> {
                    AppLogger.w("Ignoring logout error: $result")
                    action()
                }
            }
        }
    }

    override fun onDismiss() {
        handleDeviceSetup(Skip)
    }

    // Each startup state from the interactor is handled as it arrives. The action only changes the
    // PendingMekAccountActivation and Idle branches, and how pendingContractAdded is set through
    // finishSetup.
    fun handleDeviceSetup(action: EntryAction) {
        disposables += contractSetupUseCase()
            .subscribe { result ->
                when (result) {
                    is AppStartupInteractor.StartupState.AccountEmptyOrDataNotCached -> {
                        i0_2.c0(backstack, GalraRelScreen())
                    }

                    is AppStartupInteractor.StartupState.AppHasDowntime -> {
                        postUiEvent(CloseScreenAndShowDowntimeScreen(result.title, result.message))
                    }

                    is AppStartupInteractor.StartupState.PendingMekAccountActivation -> {
                        // The activation screen always gets the pending session's username,
                        // whatever the action is.
                        val activationArguments = AccountActivationFragmentArguments(result.mekSession.username)
                        when (action) {
                            is SuccessRegistration -> {
                                i0_2.c0(backstack, AccountActivationScreen(activationArguments))
                                // After SuccessRegistration, onSkip queries the account state
                                // right away, so an already-authenticated account moves on.
                                onSkip()
                            }

                            is EditRegistration -> {
                                i0_2.c0(backstack, AccountActivationScreen(activationArguments))
                                // EditRegistration also posts the registration error dialog, with
                                // false, on top of the activation screen.
                                postUiEvent(ShowMekRegistrationErrorDialog(false))
                            }

                            else -> {
                                i0_2.c0(backstack, AccountActivationScreen(activationArguments))
                            }
                        }
                    }

                    is AppStartupInteractor.StartupState.RootedDevice -> i0_2.c0(backstack, UnsupportedDeviceScreen())

                    is AppStartupInteractor.StartupState.Unauthenticated -> {
                        val screen = WelcomeScreen()
                        i0_2.c0(backstack, screen)
                    }

                    is AppStartupInteractor.StartupState.Idle -> {
                        // Both Idle branches first reset to the loading screen with progress 0,
                        // then pass the action through.
                        when (result.instance) {
                            is SetupComplete -> {
                                clearStoredState()
                                finishSetup(action)
                            }

                            is IdentityCheckRequired -> {
                                clearStoredState()
                                loadMekIdentities(action)
                            }
                        }
                    }

                    is AppStartupInteractor.StartupState.ActivatedAccountAndDataCached -> {
                        // Marks the first login as done before any screen choice is made, and it
                        // does so in both branches.
                        appPreferences.initialLoginPerformed = true
                        if (pendingContractAdded) {
                            // Cleared before navigating, so a later pass through this branch opens
                            // the drawer instead.
                            pendingContractAdded = false
                            i0_2.c0(backstack, PririRixScreen())
                        } else {
                            i0_2.c0(backstack, PersonalDrawerScreen())
                            // Opening the drawer also resets the pending-login flag set in
                            // onRegistrationFinished and logs ACCOUNTSETUP_FIRST_LOGIN_DONE.
                            userSettingsStore.setPendingLoginAfterAccountSetup(false)
                            tracker.logEvent(TrackingEvent.ACCOUNTSETUP_FIRST_LOGIN_DONE)
                            if (showAfterSync) {
                                showAfterSync = false
                                postUiEvent(DispatchDataLoadingSuccess(currentScreenName()))
                            }
                        }

                        val contract = result.activeContract
                        // Only a ContractContainer can lead to the welcome screen. Any other
                        // active contract skips the check.
                        if (contract is ContractContainer) {
                            // Shown only while the contract's dialog is enabled and at most one matching reading exists.
                            if (contract.isWithinDeliveryPeriod()) {
                                val contractSettings = contractHelper.contractSettings
                                // Looked up per contract number, so each contract keeps its own
                                // setting.
                                val dialogEnabled = contractSettings.isShowWelcomeScreen(contract.contractNumber)
                                // A missing preference counts as enabled. The readings load off
                                // the main thread and the screen is posted when they arrive.
                                if (dialogEnabled ?: true) {
                                    disposables += contractHelper.meterReadingsRepository
                                        .getMeterReadings(contract.contractNumber, true, true)
                                        .subscribeOn(schedulerProvider.ioScheduler)
                                        .observeOn(schedulerProvider.mainScheduler)
                                        .subscribe { meterReadings ->
                                            if (meterReadings.count { it.isUserReading } <= 1) {
                                                postUiEvent(ShowWelcomeScreen(contract.contractType))
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            }
    }

    // Sets progress to 0 and passes LoadingProgressScreen(0) to i0_2.c0. Both Idle branches call
    // this before continuing.
    fun clearStoredState() {
        _state.value = Progress(0.0)
        i0_2.c0(backstack, LoadingProgressScreen(0))
    }

    fun finishSetup(action: EntryAction) {
        // Overwrites the flag on every call: true only for ContractAdded, false for any other
        // action.
        pendingContractAdded = action is ContractAdded
        // Progress stays at 99 and EmptyScreenEffect is posted. Nothing here sets it back to null.
        _state.value = Progress(99.0)
        postUiEvent(EmptyScreenEffect)
    }

    override fun onSessionSelected(session: RegistrationSession) {
        showTeldeLio(TeldeLioFragmentArguments(session))
    }

    override fun showPaymentDetails(arguments: WelvaVioStepsArguments) {
        backstack.goTo(WelvaVioStepsScreen(arguments))
    }

    override fun onCounterValuesSet(date: LocalDate, counterRecords: List<MellaFen>) {
        // Kept for onSizeSelected and saved across state restore under "demoMellaFenValue".
        superCache = counterRecords.single().value
        backstack.goTo(HouseholdSizeScreen())
    }

    override fun onItemSelected(arguments: GarreNiaClearingCaseArguments) {
        backstack.goTo(GarreNiaClearingCaseScreen(arguments))
    }

    override fun showWelvaVioResult(arguments: WelvaVioResultArguments) {
        backstack.goTo(WelvaVioResultScreen(arguments))
    }

    override fun showAnnouncement(arguments: AnnouncementArguments) {
        backstack.goTo(AnnouncementScreen(arguments))
    }

    // The announcement (and all notifications) close back to the screen they were shown over.
    override fun close() {
        // The announcement's close behaves like a back press, including the EmptyEffect when
        // nothing is left to pop.
        onBackPressed()
    }

    // The finished gas bonus steps close back to the screen they were opened from.
    override fun onStepsFinished() {
        onBackPressed()
    }

    override fun showSurvey(arguments: GarreNiaFragmentArguments) {
        backstack.goTo(GarreNiaScreen(arguments))
    }

    override fun onSkip() {
        // Authenticated continues device setup. Unknown does nothing. Unauthenticated shows the
        // network-unavailable text and Loading the service-unavailable text.
        subscribeToSingle(this, mekLoginUseCase.observeAccountState()) { result ->
            when (result) {
                is ObserveAccountStateUseCase.AccountStateResult.Authenticated -> {
                    tracker.trackAdjustEvent(AdjustTrackingEvent.LOGIN_END)
                    onDismiss()
                }

                is ObserveAccountStateUseCase.AccountStateResult.Unknown -> {
                    // Do nothing.
                }

                is ObserveAccountStateUseCase.AccountStateResult.Unauthenticated -> {
                    postErrorMessage(stringResolver.getString(R.string.mek_error_network_unavailable))
                }

                is ObserveAccountStateUseCase.AccountStateResult.Loading -> {
                    postErrorMessage(stringResolver.getString(R.string.mek_error_service_unavailable))
                }
            }
        }
    }

    // The scan screens' stop: the counter is entered by hand.
    override fun onStop() {
        // Manual entry starts with no confirmed counter value, so onSizeSelected cannot proceed
        // until onCounterValuesSet runs.
        superCache = null
        val now = LocalDate.now()
        val type = TariffType.TYPE_UNKNOWN
        // A single placeholder record with TYPE_UNKNOWN, an empty string and 0, passed with false
        // as the third argument, unlike the true in showCounterRecords.
        val counterRecords = listOf(MellaFen(type, "", 0))
        val arguments = MeterReadingCountersArguments(now, counterRecords, false)
        val screen = MeterReadingCountersScreen(arguments)
        backstack.goTo(screen)
    }

    override fun showPreviousProvider(arguments: PreviousProviderFragmentArguments) {
        backstack.goTo(PreviousProviderScreen(arguments))
    }

    override fun onContinue() {
        backstack.goTo(PersonalDrawerScreen())
    }

    override fun showAllNotifications(arguments: AllNotificationsArguments) {
        backstack.goTo(AllNotificationsScreen(arguments))
    }

    override fun showDocument(arguments: MagazineDetailArguments) {
        backstack.goTo(MagazineDetailScreen(arguments))
    }

    override fun back() = onBackPressed()

    override fun showLicense(arguments: LicenseArguments) {
        backstack.goTo(LicenseScreen(arguments))
    }

    override fun handleStateChange(stateChange: StateChange, callback: StateChangeCallback) {
        // Every backstack change becomes a StateChangeEvent that carries the callback, so the
        // activity receives both together.
        postUiEvent(StateChangeEvent(stateChange, callback))
    }

    override fun showConnectContractSteps() {
        backstack.goTo(ConnectContractStepsScreen())
    }

    override fun showTrackingSettings(arguments: TrackingSettingsArguments) {
        backstack.goTo(TrackingSettingsScreen(arguments))
    }

    // About's licences entry asks for the dependency overview.
    override fun onCounterSelected(counterAction: CounterAction) {
        // Only DependencyOverviewArguments navigates. Any other CounterAction is ignored.
        when (counterAction) {
            is DependencyOverviewArguments -> backstack.goTo(DependencyOverviewScreen(counterAction))
        }
    }

    // Back is taken here: the activity asks the top screen first, then calls onBackPressed.
    override fun isContractAdded(): Boolean {
        postUiEvent(HandleBackPress(currentScreenName()))
        // Always reports the back press as handled, whatever the top screen is.
        return true
    }

    // The sub-screens' retry leads back to the screen before them.
    override fun onRetry() {
        onBackPressed()
    }

    // Sent, the MaLo-ID inputs close back to the welcome monitor, past the provider search they were
    // reached through (the provider picked there is sent with them).
    override fun onCancel() {
        val history = backstack.history
        // Steps back two entries, or three when the entry just below the top is a
        // PreviousProviderScreen. For example, in [A, B, C, PreviousProvider, D] the target is C
        // (index 5 − 3 = 2), and in [A, B, C, D] it is C (index 4 − 2 = 2). The history needs at
        // least two entries.
        val past = if (history.size > 2 && history[history.size - 2] is PreviousProviderScreen) 3 else 2
        // The target is an entry that already exists in the history, passed back to goTo.
        backstack.goTo(history[history.size - past])
    }

    // The secondary action takes the same path as cancel.
    override fun onSecondaryAction() = onCancel()

    override fun dismiss() = onBackPressed()

    // onCounterValuesSet must run first. onStartDemo and onStop clear
    // superCache, so reaching this step without confirming counters throws IllegalStateException.
    override fun onSizeSelected(size: Int) {
        val value = superCache?.let { cache ->
            cache
        } ?: throw IllegalStateException("Required value was null.")
        // The demo loading screen gets the stored counter value and the selected household size.
        val screen = DemoLoadingScreen(DemoLoadingArguments(value, size))
        backstack.goTo(screen)
    }
}
