package de.zalnolor.incontrol.application.entry.main

import app.account.usecase.CheckAccountUseCase
import app.account.usecase.ObserveAccountStateUseCase
import app.account.usecase.SignOutUseCase
import accountactivation.AccountActivationListener
import app.accountactivation.AccountActivationScreen
import addcontract.AddContractScreen
import adjust.AdjustEvent
import allnotifications.AllNotificationsArguments
import allnotifications.AllNotificationsListener
import allnotifications.AllNotificationsScreen
import app.tracking2.TrackingEvent
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.a_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i0_2
import app.announcement.AnnouncementArguments
import announcement.AnnouncementListener
import app.announcement.AnnouncementScreen
import app.meterreading3.BaseViewModel
import base.Screen
import com.bravara.zuhauseplus.model.meter.MellaFen
import config.Configuration
import connectcontractsteps.ConnectContractStepsListener
import app.ui.entry.ConnectContractStepsScreen
import priririx.PririRixListener
import priririx.PririRixScreen
import teldelio.TeldeLioArguments
import teldelio.TeldeLioListener
import teldelio.TeldeLioScreen
import consumption.ConsumptionData
import app.contract3.ContractType
import contract.EnergyContract
import de.zalnolor.zuhauseplus.R
import brirodor.BriroDorArguments
import brirodor.BriroDorListener
import brirodor.BriroDorScreen
import app.demoloading.DemoLoadingArguments
import app.demoloading.DemoLoadingListener
import app.demoloading.DemoLoadingScreen
import syteria.SyteRiaArguments
import syteria.SyteRiaListener
import syteria.SyteRiaScreen
import entry.CloseApp
import app.entry.effects.CloseScreenAndShowDowntimeScreen
import entry.ConnectSyncSuccess
import entry.ContractAdded
import entry.DataLoadingSuccess
import entry.EditRegistration
import entry.EntryMainArguments
import entry.LoadFailed
import entry.ShowAccountNoticeDialog
import entry.ShowContractNotice
import app.entry.effects.ShowMekRegistrationErrorDialog
import entry.ShowScreenInfo
import entry.Skip
import app.entry.effects.StartDataLoadingFailedScreen
import app.entry.effects.StartUnsupportedContractScreen
import app.entry.effects.StateChangeEvent
import entry.SuccessRegistration
import extensions.plusAssign
import extensions.valueOrNull
import app.welvavio.result.WelvaVioResultArguments
import gasbonusresult.WelvaVioResultListener
import app.welvavio.result.WelvaVioResultScreen
import events.WelvaVioStepsArguments
import gasbonussteps.WelvaVioStepsListener
import events.WelvaVioStepsScreen
import helpers.ContractHelper
import home.HomeListener
import home.HomeScreen
import householdsize.HouseholdSizeListener
import householdsize.HouseholdSizeScreen
import io.reactivex.rxjava3.core.Completable
import ko.k_2
import license.LicenseArguments
import license.LicenseListener
import license.LicenseScreen
import loading.LoadingListener
import loading.LoadingScreen
import logging.Logger
import login.LoginArguments
import login.LoginListener
import login.LoginScreen
import app.magazine.MagazineDetailArguments
import magazine.MagazineDetailListener
import app.magazine.MagazineDetailScreen
import maloid.GarreNiaArguments
import maloid.GarreNiaListener
import garrenia.GarreNiaScreen
import app.evdeno.GarreNiaClearingCaseArguments
import app.evdeno.GarreNiaClearingCaseListener
import app.evdeno.GarreNiaClearingCaseScreen
import mek.IdentityCheckRequired
import app.registration.model.RegistrationSession
import mek.SetupComplete
import galrarel.GalraRelArguments
import galrarel.GalraRelListener
import app.galrarel.screen.GalraRelScreen
import meter.CounterType
import meterreading2.MeterReadingCountersArguments
import meterreadingcounters.MeterReadingCountersListener
import meterreading2.MeterReadingCountersScreen
import navigation.Backstack
import navigation.History
import navigation.StateChange
import navigation.StateChangeCallback
import navigation.StateChangeForwarder
import previousprovider.PreviousProviderArguments
import previousprovider.PreviousProviderListener
import app.dalmezo.provider.PreviousProviderScreen
import progress.Progress
import app.context.StringProvider
import app.scheduling.SchedulerProvider
import screeninfo.ScreenInfoListener
import fendedex.FendeDexRepository
import app.settings.AppSettings
import app.settings.AppSettingsStore
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import signup.RegistrationListener
import signup.RegistrationScreen
import splash.SplashScreen
import app.mapping.AppStartupInteractor
import app.login3.SalutationViewModel
import state.BackstackState
import app.tracking.TrackingController
import trackingsettings.TrackingSettingsArguments
import trackingsettings.TrackingSettingsListener
import trackingsettings.TrackingSettingsScreen
import welcome.WelcomeListener
import app.injection.welcome.WelcomeScreen
import java.io.IOException
import java.time.LocalDate
import java.util.concurrent.TimeUnit

class EntryMainActivityViewModel(
    schedulerProvider: SchedulerProvider,
    private val accountsRepository: FendeDexRepository,
    private val userSettingsStore: UserPreferencesContract,
    appSettingsStore: AppSettingsStore,
    private val stringResolver: StringProvider,
    private val tracker: TrackingController,
    private val contractHelper: ContractHelper,
    private val loginUseCase: CheckAccountUseCase,
    private val mekLoginUseCase: ObserveAccountStateUseCase,
    private val contractsUseCase: SalutationViewModel,
    configuration: Configuration,
    private val logoutUseCase: SignOutUseCase,
    private val contractSetupUseCase: AppStartupInteractor,
) : BaseViewModel<EntryMainArguments>(schedulerProvider),
    StateChangeForwarder.Handler,
    LoadingListener,
    AccountActivationListener,
    LoginListener,
    WelcomeListener,
    RegistrationListener,
    GalraRelListener,
    PririRixListener,
    SyteRiaListener,
    MeterReadingCountersListener,
    ConnectContractStepsListener,
    HouseholdSizeListener,
    DemoLoadingListener,
    BriroDorListener,
    HomeListener,
    PreviousProviderListener,
    GarreNiaListener,
    GarreNiaClearingCaseListener,
    MagazineDetailListener,
    AllNotificationsListener,
    WelvaVioResultListener,
    AnnouncementListener,
    WelvaVioStepsListener,
    ScreenInfoListener,
    LicenseListener,
    TeldeLioListener,
    TrackingSettingsListener {

    // It is set in setUp, so every navigation call before setUp throws
    // UninitializedPropertyAccessException.
    lateinit var backstack: Backstack
    var showAfterSync = false
    var pendingContractAdded = false
    var superCache: Int? = null

    private val appPreferences: AppSettings = appSettingsStore
    private val _state = MutableLiveData<Progress?>(null)

    override val progress: MutableLiveData<Progress?>
        get() = _state

    fun handleSyncResult(result: SalutationViewModel.Result) {
        when (result) {
            is SalutationViewModel.Result.Failed -> {
                // Failed, NoContracts and NoCustomer all open the failure screen with a null
                // message.
                postUiEvent(StartDataLoadingFailedScreen(null))
            }

            is SalutationViewModel.Result.ContractNotices -> {
                // The flag has to be set before onDismiss reruns device setup, because that run
                // reads it when Home is shown.
                showAfterSync = true
                for (notice in result.contractNotices) {
                    postUiEvent(ShowContractNotice(notice))
                }
                onDismiss()
            }

            is SalutationViewModel.Result.Downtime -> {
                postUiEvent(CloseScreenAndShowDowntimeScreen(result.title, null))
            }

            is SalutationViewModel.Result.ApiDeprecated -> {
                // The server-provided message is preferred, and the bundled text is the fallback.
                postErrorMessage(result.message ?: stringResolver.getString(R.string.api_deprecated_message))
            }

            is SalutationViewModel.Result.NoContracts -> {
                postUiEvent(StartDataLoadingFailedScreen(null))
            }

            is SalutationViewModel.Result.NoCustomer -> {
                postUiEvent(StartDataLoadingFailedScreen(null))
            }

            is SalutationViewModel.Result.AccountNotice -> {
                postUiEvent(ShowAccountNoticeDialog(result.title, result.message))
            }

            is SalutationViewModel.Result.RegistrationRequired -> {
                startRegistration()
            }

            is SalutationViewModel.Result.NoNetwork -> {
                val message = stringResolver.getString(R.string.error_no_network_connection)
                // On Home the error shows in place. Elsewhere the failure screen opens carrying
                // the message.
                if (backstack.top<Any>() is HomeScreen) {
                    postErrorMessage(message)
                } else {
                    postUiEvent(StartDataLoadingFailedScreen(message))
                }
            }

            is SalutationViewModel.Result.SyncError -> {
                val message = result.message ?: stringResolver.getString(R.string.sync_error)
                // The result message wins, and the generic sync error text is used only when it is
                // null.
                if (backstack.top<Any>() is HomeScreen) {
                    postErrorMessage(message)
                } else {
                    postUiEvent(StartDataLoadingFailedScreen(message))
                }
            }
        }
    }

    override fun showCounterRecords(counterRecords: List<MellaFen>) {
        // Only the one record from counterRecords is handed on, not the whole list.
        val mellaFen = k_2.J0(counterRecords)
        val arguments = MeterReadingCountersArguments(
            LocalDate.now(),
            listOf(mellaFen),
            true,
        )
        val screen = MeterReadingCountersScreen(arguments)
        backstack.goTo(screen)
    }

    override fun showRegistration() {
        backstack.goTo(RegistrationScreen(0))
    }

    override fun dispatchAction(action: a_2) {
        handleDeviceSetup(action)
    }

    // Returning true marks the result as consumed even when the result code is unmatched. Unknown
    // request codes return false so the caller handles them.
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val handled = when (requestCode) {
            50 -> {
                when (resultCode) {
                    // signOutAndThen runs the action after a failed sign-out as well, so identity
                    // loading always follows.
                    10001 -> signOutAndThen {
                        loadMekIdentities(SuccessRegistration)
                    }
                    10002 -> loadMekIdentities(Skip)
                }
                true
            }

            100 -> {
                when (resultCode) {
                    10205 -> onSkip()
                }
                true
            }

            else -> false
        }
        return handled
    }

    override fun onRegistrationFinished() {
        tracker.track(AdjustEvent.REGISTRATION_END)
        // The flag stays true until the activated-account branch shows Home and resets it.
        userSettingsStore.setNewlyRegistered(true)
        handleDeviceSetup(ContractAdded)
    }

    override fun setUp(arguments: EntryMainArguments) {
        // A fresh Backstack holding only the splash screen. onStart's single-entry check depends
        // on this.
        backstack = Backstack()
        backstack.setup(listOf(SplashScreen(0)))
    }

    // A history of one entry is the splash screen from setUp, so only then does device setup
    // start. A deeper restored history is left as it is.
    override fun onStart() {
        backstack.setStateChanger(StateChangeForwarder(this))
        if (backstack.getHistory().size <= 1) {
            handleDeviceSetup(Skip)
        }
    }

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)

        // The keys must match those written in onSaveState. An absent key leaves the current value
        // untouched.
        val restoredBackstack = bundle.valueOrNull("backstack") as BackstackState?
        if (restoredBackstack != null) {
            backstack.restore(restoredBackstack)
        }

        val restoredCounterValue = bundle.valueOrNull("demoMellaFenValue") as Int?
        if (restoredCounterValue != null) {
            superCache = restoredCounterValue
        }

        val restoredPendingContractAdded = bundle.valueOrNull("pendingContractAddedScreen") as Boolean?
        if (restoredPendingContractAdded != null) {
            pendingContractAdded = restoredPendingContractAdded
        }
    }

    override fun onNext() {
        subscribeWithResult(loginUseCase.checkAccount()) { result ->
            handleCheckAccountResult(result)
        }
    }

    private fun handleCheckAccountResult(result: CheckAccountUseCase.CheckAccountResult) {
        when (result) {
            is CheckAccountUseCase.CheckAccountResult.Verified -> {
                tracker.track(AdjustEvent.LOGIN_END)
                onDismiss()
            }

            is CheckAccountUseCase.CheckAccountResult.Unverified -> {
                // Do nothing.
            }

            is CheckAccountUseCase.CheckAccountResult.Failed -> {
                val errorMessage = stringResolver.getString(R.string.mek_error_service_unavailable)
                postErrorMessage(errorMessage)
            }

            is CheckAccountUseCase.CheckAccountResult.Expired -> {
                val errorMessage = stringResolver.getString(R.string.mek_error_network_unavailable)
                postErrorMessage(errorMessage)
            }
        }
    }

    override fun showTeldeLio(arguments: TeldeLioArguments) {
        backstack.goTo(TeldeLioScreen(arguments))
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        bundle.putParcelable("backstack", backstack.toBundle())
        // superCache is written only when non-null, so a restore after a null value keeps whatever
        // superCache already holds.
        superCache?.let { cache -> bundle.putInt("demoMellaFenValue", cache) }
        bundle.putBoolean("pendingContractAddedScreen", pendingContractAdded)
    }

    override fun onGarreNiaRequested(arguments: GarreNiaArguments) {
        backstack.goTo(GarreNiaScreen(arguments))
    }

    override fun onStartDemo() {
        superCache = null
        val electricityType = SyteRiaArguments(ContractType.ELECTRICITY)
        val screen = SyteRiaScreen(electricityType)
        backstack.goTo(screen)
    }

    // When progress is showing, it first jumps to 100, then after 1500 ms on the main scheduler
    // clears progress and runs the action. With no progress showing, the action runs at once. The
    // timer lives in disposables, so clearing them within the 1500 ms drops the action.
    fun runWithDelay(action: () -> Unit) {
        if (_state.value != null) {
            _state.value = Progress(100.0)
            disposables += Completable.timer(1500L, TimeUnit.MILLISECONDS, schedulerProvider.mainScheduler)
                .subscribe {
                    _state.value = null
                    action()
                }
        } else {
            action()
        }
    }

    // It relies on the top screen's toString, and both the sync-success and screen-info events
    // carry this name.
    fun currentScreenName(): String = backstack.top<Screen>().toString()

    fun startRegistration() {
        tracker.track(AdjustEvent.REGISTRATION_START)
        i0_2.c0(backstack, WelcomeScreen(0), RegistrationScreen(0))
    }

    override fun onBackPressed() {
        // The app closes only when goBack returns false.
        if (!backstack.goBack()) {
            postUiEvent(CloseApp)
        }
    }

    fun loadMekIdentities(action: a_2) {
        // Progress runs 0 in clearStoredState, 20 here, 99 in finishSetup and 100 in runWithDelay,
        // so the bar only moves forward along the setup path.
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
        // IOException is reported as LoadFailed(true) without logging. Every other error is logged
        // and reported as LoadFailed(false).
        if (error is IOException) {
            postUiEvent(LoadFailed(true))
        } else {
            Logger.error("Failed to load mEK identities", error)
            postUiEvent(LoadFailed(false))
        }
    }

    override fun onDemoDataLoaded(data: ConsumptionData) {
        val screen = BriroDorScreen(BriroDorArguments(data))
        if (backstack.top<Screen>() is DemoLoadingScreen) {
            // Replace the loading screen with the dashboard instead of stacking it on top.
            backstack.ensureSetUp("A backstack must be set up before navigation.")
            val core = backstack.core
            // Checked before the history is read and replaced.
            core.checkNotNavigating()
            val builder = History.builderFrom(core.getHistory())
            if (!builder.keys.isEmpty()) {
                builder.removeLast()
            }
            builder.keys.add(screen)
            // The history keeps its length: with [Splash, SyteRia, MeterReadingCounters,
            // HouseholdSize, DemoLoading] the last entry becomes BriroDor, so going back
            // skips the loading screen. An empty history ends up holding only the dashboard.
            core.setHistory(builder.build(), 1, true, false)
        } else {
            backstack.goTo(screen)
        }
    }

    fun signOutAndThen(action: () -> Unit) {
        subscribeWithResult(logoutUseCase.signOut()) { result ->
            when (result) {
                is SignOutUseCase.SignOutResult.Success -> {
                    action()
                }

                is SignOutUseCase.SignOutResult.Failure -> {
                    Logger.warn("Ignoring logout error: $result")
                    action()
                }
            }
        }
    }

    override fun onDismiss() {
        handleDeviceSetup(Skip)
    }

    fun handleDeviceSetup(action: a_2) {
        disposables += contractSetupUseCase()
            .subscribe { result ->
                when (result) {
                    is AppStartupInteractor.StartupState.AccountEmptyOrDataNotCached -> {
                        i0_2.c0(backstack, AddContractScreen(0))
                    }

                    is AppStartupInteractor.StartupState.AppHasDowntime -> {
                        postUiEvent(CloseScreenAndShowDowntimeScreen(result.title, result.message))
                    }

                    is AppStartupInteractor.StartupState.PendingMekAccountActivation -> {
                        // Every branch shows the activation screen. A successful registration also
                        // checks the account state at once, and an edited registration adds the
                        // error dialog.
                        when (action) {
                            is SuccessRegistration -> {
                                i0_2.c0(backstack, AccountActivationScreen(0))
                                onSkip()
                            }

                            is EditRegistration -> {
                                i0_2.c0(backstack, AccountActivationScreen(0))
                                postUiEvent(ShowMekRegistrationErrorDialog())
                            }

                            else -> {
                                i0_2.c0(backstack, AccountActivationScreen(0))
                            }
                        }
                    }

                    is AppStartupInteractor.StartupState.Unauthenticated -> {
                        val screen = LoginScreen(LoginArguments(result.mekSession.accountEmail))
                        i0_2.c0(backstack, screen)
                    }

                    is AppStartupInteractor.StartupState.Idle -> {
                        // Both Idle branches first reset to the loading screen with progress 0.
                        // SetupComplete finishes with Skip and ignores the incoming action, so
                        // pendingContractAdded ends up false. IdentityCheckRequired passes the
                        // action through.
                        when (result.instance) {
                            is SetupComplete -> {
                                clearStoredState()
                                finishSetup(Skip)
                            }

                            is IdentityCheckRequired -> {
                                clearStoredState()
                                loadMekIdentities(action)
                            }
                        }
                    }

                    is AppStartupInteractor.StartupState.ActivatedAccountAndDataCached -> {
                        // The device flag is stored as true before navigation, on every
                        // activated-account result.
                        val settingsStore = appPreferences as AppSettingsStore
                        AppSettingsStore.booleanPreference.set(settingsStore.preferences, "de.zalnolor.incontrol.device", true)
                        if (pendingContractAdded) {
                            pendingContractAdded = false
                            // A just-added contract shows the success screen instead of Home. The
                            // newly-registered flag and first-login tracking are then left for a
                            // later run.
                            i0_2.c0(backstack, PririRixScreen(0))
                        } else {
                            i0_2.c0(backstack, HomeScreen(0))
                            userSettingsStore.setNewlyRegistered(false)
                            tracker.trackEvent(TrackingEvent.ACCOUNTSETUP_FIRST_LOGIN_DONE)
                            // The flag is set when contract notices arrive and is cleared here, so
                            // the sync-success event is posted at most once per notice batch and
                            // only on the Home path.
                            if (showAfterSync) {
                                showAfterSync = false
                                postUiEvent(ConnectSyncSuccess(currentScreenName()))
                            }
                        }

                        val contract = result.data
                        if (contract is EnergyContract) {
                            // Shown only while the contract's dialog is enabled and at most one matching reading exists.
                            var showUnsupportedContract = false
                            if (contract.isActive()) {
                                val contractSettings = contractHelper.contractSettings as ContractSettingsStore
                                val key = ContractSettingsStore.preferenceKey(contract.contractNumber)
                                val dialogEnabled = ContractSettingsStore.booleanPreference.get(contractSettings.preferences, key)
                                // A missing preference counts as enabled. blockingGet holds the
                                // current thread until the readings arrive.
                                if (dialogEnabled ?: true) {
                                    val meterReadings = contractHelper.meterReadingsRepository
                                        .getMeterReadings(contract.contractNumber, true, true)
                                        .blockingGet()
                                    // With 0 or 1 user readings the screen is shown, with 2 or
                                    // more it is not. Inactive contracts never reach this check.
                                    showUnsupportedContract = meterReadings.count { it.isUserReading } <= 1
                                }
                            }
                            if (showUnsupportedContract) {
                                postUiEvent(StartUnsupportedContractScreen(contract.displayName()))
                            }
                        }
                    }
                }
            }
    }

    fun clearStoredState() {
        _state.value = Progress(0.0)
        i0_2.c0(backstack, LoadingScreen(0))
    }

    fun finishSetup(action: a_2) {
        // Any action other than ContractAdded resets the flag to false, so a stale true from an
        // earlier run cannot survive. It is consumed once, when the activated-account branch picks
        // the connect-contract success screen over Home.
        pendingContractAdded = action is ContractAdded
        _state.value = Progress(99.0)
        postUiEvent(DataLoadingSuccess)
    }

    override fun onSessionSelected(session: RegistrationSession) {
        val arguments = GalraRelArguments(session)
        val screen = GalraRelScreen(arguments)
        backstack.goTo(screen)
    }

    override fun showWelvaVioSteps(arguments: WelvaVioStepsArguments) {
        backstack.goTo(WelvaVioStepsScreen(arguments))
    }

    override fun onCounterRecordsConfirmed(date: LocalDate, counterRecords: List<MellaFen>) {
        // Kept for onSizeSelected and saved across state restore under "demoMellaFenValue".
        superCache = k_2.S0(counterRecords).value
        backstack.goTo(HouseholdSizeScreen(0))
    }

    override fun showGarreNiaClearingCase(arguments: GarreNiaClearingCaseArguments) {
        backstack.goTo(GarreNiaClearingCaseScreen(arguments))
    }

    override fun showWelvaVioResult(arguments: WelvaVioResultArguments) {
        backstack.goTo(WelvaVioResultScreen(arguments))
    }

    override fun showAnnouncement(arguments: AnnouncementArguments) {
        backstack.goTo(AnnouncementScreen(arguments))
    }

    override fun showGarreNia(arguments: GarreNiaArguments) {
        backstack.goTo(GarreNiaScreen(arguments))
    }

    override fun onSkip() {
        subscribeWithResult(mekLoginUseCase.observeAccountState()) { result ->
            when (result) {
                is ObserveAccountStateUseCase.AccountStateResult.Authenticated -> {
                    tracker.track(AdjustEvent.LOGIN_END)
                    onDismiss()
                }

                is ObserveAccountStateUseCase.AccountStateResult.Unknown -> {
                    // Do nothing.
                }

                is ObserveAccountStateUseCase.AccountStateResult.Unauthenticated -> {
                    // Unauthenticated posts the network text and Loading the service text, while
                    // Unknown posts nothing.
                    postErrorMessage(stringResolver.getString(R.string.mek_error_network_unavailable))
                }

                is ObserveAccountStateUseCase.AccountStateResult.Loading -> {
                    postErrorMessage(stringResolver.getString(R.string.mek_error_service_unavailable))
                }
            }
        }
    }

    override fun onEnterCounterManually() {
        superCache = null
        val now = LocalDate.now()
        val type = CounterType.TYPE_UNKNOWN
        // A single placeholder record of unknown type with an empty string and 0, passed with
        // false where showCounterRecords passes true.
        val counterRecords = listOf(MellaFen(type, "", 0))
        val arguments = MeterReadingCountersArguments(now, counterRecords, false)
        val screen = MeterReadingCountersScreen(arguments)
        backstack.goTo(screen)
    }

    override fun showPreviousProvider(arguments: PreviousProviderArguments) {
        backstack.goTo(PreviousProviderScreen(arguments))
    }

    override fun showHome() {
        backstack.goTo(HomeScreen(0))
    }

    override fun showAllNotifications(arguments: AllNotificationsArguments) {
        backstack.goTo(AllNotificationsScreen(arguments))
    }

    override fun showMagazineDetail(arguments: MagazineDetailArguments) {
        backstack.goTo(MagazineDetailScreen(arguments))
    }

    override fun showLicense(arguments: LicenseArguments) {
        backstack.goTo(LicenseScreen(arguments))
    }

    override fun handleStateChange(stateChange: StateChange, callback: StateChangeCallback) {
        postUiEvent(StateChangeEvent(stateChange, callback))
    }

    override fun showConnectContractSteps() {
        backstack.goTo(ConnectContractStepsScreen(0))
    }

    override fun showTrackingSettings(arguments: TrackingSettingsArguments) {
        backstack.goTo(TrackingSettingsScreen(arguments))
    }

    override fun onScreenInfoRequested(): Boolean {
        postUiEvent(ShowScreenInfo(currentScreenName()))
        return true
    }

    // onCounterRecordsConfirmed must run first. onStartDemo and onEnterCounterManually clear
    // superCache, so reaching this step without confirming counters throws IllegalStateException.
    override fun onSizeSelected(size: Int) {
        val value = superCache?.let { cache ->
            cache
        } ?: throw IllegalStateException("Required value was null.")
        val screen = DemoLoadingScreen(DemoLoadingArguments(value, size))
        backstack.goTo(screen)
    }
}
