package entry

import android.app.Application
import android.os.Looper
import app.account.usecase.CheckAccountUseCase
import app.account.usecase.ObserveAccountStateUseCase
import app.account.usecase.SignOutUseCase
import app.adjust.AdjustTrackingEvent
import app.consumption4.SerializableComparator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.entry.effects.ScreenEffect
import app.entry.effects.StateChangeEvent
import app.meterreading3.Event
import app.meterreading3.UiEventHandler
import app.injection.welcome.WelcomeNavigator
import app.injection.welcome.WelcomeScreen
import app.login3.SalutationViewModel
import app.mapping.AppStartupInteractor
import app.mapping.DalmeZoSync
import app.preferences.SharedPreferenceStore
import app.registration.model.MekSession
import app.security.root.RootChecker
import app.settings.AppSettingsStore
import app.settings.ContractSettingsStore
import app.settings.CustomerRegistrationStore
import app.sharing.SharedFileProvider
import app.settings.UserPreferences
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import app.ui.entry.ConnectContractStepsScreen
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import entry.EntryBackend.Companion.await
import entry.EntryBackend.Companion.nothing
import fendedex.FendeDexRepositoryImpl
import health.ApiHealthRepository
import helpers.ContractHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.MekSessionManager
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The welcome screen's sign-in tap as the launcher's view model answers it (WelcomeFragment hands
 * ShowLogin to its WelcomeNavigator): the mEK sign-in through the session, then the start is
 * decided anew; a new customer without a contract goes on to connecting one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeLoginTest {

    private val backend = EntryBackend()
    private val preferences = SharedPreferenceStore(backend.application)
    private val token = backend.accessToken("neu.kunde@example.org", "Kastanie-17")
    private var signedIn: MekSession? = null
    private val tracked = mutableListOf<AdjustTrackingEvent>()

    @After
    fun stop() = backend.stop()

    /** The mEK session (the Auth0 stand-in's side): nobody until login(), then the new customer. */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
        when (method.name) {
            "login" -> Completable.fromAction { signedIn = MekSession("neu.kunde@example.org", true) }
            "currentState" -> signedIn
            "readMekState" -> signedIn
            "fetchSession" -> if (signedIn == null) Maybe.empty() else Maybe.just(token)
            "refresh" -> Completable.complete()
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MekSessionManager

    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
        if (method.name == "trackAdjustEvent") tracked += args[0] as AdjustTrackingEvent
        null
    } as TrackingController

    private fun launcherViewModel(): EntryMainActivityViewModel {
        val schedulers = backend.schedulers
        val client = backend.client(session)
        val noCache = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            if (method.name == "getUserDataFlowable") Maybe.empty<Any>() else throw UnsupportedOperationException(method.name)
        } as UserDataRepository
        val userSettings = UserPreferences(preferences)
        val contractSettings = ContractSettingsStore(preferences)
        val startup = AppStartupInteractor(ApiHealthRepository(client), RootChecker(), session, noCache, userSettings,
            SerializableComparator { a, b -> a.startAt.compareTo(b.startAt) }, nothing(), schedulers)
        return EntryMainActivityViewModel(
            schedulers, FendeDexRepositoryImpl(client, schedulers, session), userSettings, AppSettingsStore(preferences),
            backend.strings, tracker, ContractHelper(nothing(), contractSettings), CheckAccountUseCase(session, schedulers),
            ObserveAccountStateUseCase(session, schedulers), DalmeZoSync(nothing()), SalutationViewModel(noCache, schedulers),
            SignOutUseCase(backend.application, session, schedulers, nothing(), userSettings, contractSettings,
                CustomerRegistrationStore(preferences), nothing(), nothing(), noCache, nothing(), nothing(), nothing(), nothing(),
                SharedFileProvider(backend.application), tracker),
            startup
        )
    }

    @Test
    fun signingInOnTheWelcomeScreenTakesANewCustomerToConnectingAContract() {
        val viewModel = launcherViewModel()
        // The launcher activity's part: each screen change is shown, then reported complete.
        val screen = object : UiEventHandler<ScreenEffect>, LifecycleOwner {
            private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
            override fun handleEvent(e: Event) = Unit
            override fun onEvent(event: ScreenEffect) {
                if (event is StateChangeEvent) event.completionCallback.onComplete()
            }
        }
        viewModel.initialize(entry.EntryMainArguments(), null, screen, screen)
        await { viewModel.backstack.getHistory().lastOrNull() is WelcomeScreen }

        // The welcome screen's sign-in tap.
        (viewModel as WelcomeNavigator).onNext()
        await { tracked.isNotEmpty() }
        assertEquals(listOf(AdjustTrackingEvent.LOGIN_END), tracked)

        // The mEK account has no contract yet: after the loading progress, registration starts.
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); AdjustTrackingEvent.REGISTRATION_START in tracked }
        assertTrue(viewModel.backstack.getHistory().last() is ConnectContractStepsScreen)
        assertEquals(null, viewModel.progress.value)
    }
}
