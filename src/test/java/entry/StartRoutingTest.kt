/*
 * Runs AppStartupInteractor directly and compares the first StartupState it emits. Its inputs are
 * the backend's health check, a proxied cache of user data, the stored user preferences and a
 * proxied session. start subscribes, waits until a result has arrived and returns it, and the
 * contract comparator orders entries by startAt. The preferences sit in the application's shared
 * preferences, so a test can store a selected contract before start and read it back afterwards.
 */
package entry

import android.app.Application
import app.consumption4.SerializableComparator
import app.contract3.ContractType
import app.contract3.DalmeZoState
import app.contract3.MonitorStatus
import app.mapping.AppStartupInteractor
import app.mapping.AppStartupInteractor.StartupState
import app.preferences.SharedPreferenceStore
import app.registration.model.AppApiSession
import app.registration.model.MekSession
import app.security.root.RootChecker
import app.settings.UserPreferences
import app.userdata.UserDataRepository
import customer.model.UserData
import entry.EntryBackend.Companion.nothing
import health.ApiHealthRepository
import io.reactivex.rxjava3.core.Maybe
import mek.SetupComplete
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.MekSessionManager
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import start.await

/**
 * Rules of where the app starts (AppStartupInteractor, as the entry view model asks it at the
 * splash screen) that the from-start tests do not pass: an App API session, a stored contract that
 * is gone, no answer of the health check. (The other routes: start.AppStartTest,
 * SignInFromStartTest, AccountActivationFromStartTest, AccountSetupFromStartTest,
 * DowntimeFromStartTest, UnsupportedDeviceFromStartTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartRoutingTest {

    private val backend = EntryBackend()
    private val userSettings = UserPreferences(SharedPreferenceStore(backend.application))

    @After
    fun stop() {
        // The health-check test stops the backend itself, and runCatching keeps a failure of this
        // second stop out of the teardown.
        runCatching { backend.stop() }
    }

    /** User data as the repository has it cached: none, or the given data. */
    private fun cached(userData: UserData?): UserDataRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            if (method.name == "getUserDataFlowable") (if (userData == null) Maybe.empty() else Maybe.just(userData))
            else throw UnsupportedOperationException(method.name)
        } as UserDataRepository

    private fun start(session: MekSessionManager, userData: UserData? = null): StartupState {
        val interactor = AppStartupInteractor(ApiHealthRepository(backend.client(session)), RootChecker(), session,
            cached(userData), userSettings, SerializableComparator { a, b -> a.startAt.compareTo(b.startAt) }, nothing(),
            backend.schedulers)
        var state: StartupState? = null
        // The subscriber stores the result on whatever thread emits it, and await polls until
        // state is set.
        interactor().subscribe { result -> state = result }
        await { state != null }
        return state!!
    }

    /**
     * Builds a pending gas entry in which only the contract number varies.
     */
    private fun monitorEntry(contractNumber: String) = DalmeZoState(null, contractNumber, ContractType.GAS,
        MonitorStatus.STATUS_PENDING, null, null, null, null, null, LocalDateTime.of(2025, 7, 1, 0, 0), null, null, null,
        null, null, null, false, false, false, "Gas Klassik", null, null, null, null, null, null, false)

    @Test
    fun anAppApiSessionNeedsNoIdentityCheck() {
        // With an App API session the start is Idle with SetupComplete, with no cached data at
        // all.
        assertEquals(StartupState.Idle(SetupComplete), start(backend.session(AppApiSession("erika.muster@example.org"))))
    }

    @Test
    fun aStoredContractThatIsGoneIsForgottenAndAnotherChosen() {
        // The stored number 5000000000 is not among the cached entries, whose only contract is
        // 5000999988.
        userSettings.setSelectedContract("5000000000")
        val activated = MekSession("erika.muster@example.org", true)
        val entry = monitorEntry("5000999988")

        assertEquals(StartupState.ActivatedAccountAndDataCached(activated, entry),
            start(backend.session(activated), UserData(dalmeZoStatuses = listOf(entry))))
        // The missing number has been replaced by the only remaining entry's number.
        assertEquals("5000999988", userSettings.selectedContract)
    }

    @Test
    fun withoutAnAnswerOfTheHealthCheckTheSessionStillDecides() {
        // With the server stopped the health check gets no answer, and a null session state still
        // yields Unauthenticated.
        backend.stop()
        assertEquals(StartupState.Unauthenticated, start(backend.session(null)))
    }
}
