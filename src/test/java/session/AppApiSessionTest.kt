/*
 * Runs MekSessionManagerImpl over a real AuthClient and OkHttp against SignedInBackend's server,
 * so sign-in, token storage and renewal pass through the request interceptors. The MekAuthHandler
 * here throws on three calls, so any path that reaches the mEK sign-in fails the test. A delegate
 * of it overrides only getSession for the poll test. Tokens are held by AuthClient's sessionStore
 * over UserPreferences, which the assertions inspect directly. The server is stopped after each
 * test.
 */
package session

import android.app.Application
import app.api.ApiRequestInterceptor
import app.api.ApiResponseConverter
import app.api.RequestHeaderInterceptor
import app.auth.AuthClient
import app.auth.DetailedAppApiSession
import app.auth.session.DetailedMekSession
import app.auth.session.MekAuthHandler
import app.auth.session.MekSessionStore
import app.calendar.BasicPackageInfo
import app.context.StringProvider
import app.registration.model.AppApiSession
import app.scheduling.DefaultSchedulerProvider
import app.settings.UserPreferences
import app.version.AppVersionSource
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.notification.AppApiNotificationContainer
import com.bravara.zuhauseplus.model.account.MekAccountDeletedException
import data.SignedInBackend
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.mapping.CostCircleLegendItemStyleable
import java.util.concurrent.TimeUnit

/** The App API sign-in of MekSessionManagerImpl against the backend stand-in: password grant, token, renewal after a 401. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppApiSessionTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val backend = SignedInBackend(application)
    private val preferences = UserPreferences(backend.preferences)
    /**
     * Both interceptors take the backend's environment, so requests go to the server
     * SignedInBackend started. The version source always reports 1.0 with code 1.
     */
    private val authClient = AuthClient(
        preferences, OkHttpClient(), backend.environment,
        RequestHeaderInterceptor(backend.environment, object : StringProvider {
            override fun getString(stringResId: Int) = application.getString(stringResId)
            override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
        }, object : AppVersionSource {
            override fun getAppVersion() = BasicPackageInfo("1.0", 1)
        }),
        ApiRequestInterceptor(backend.environment)
    )

    // No mEK account in these tests: its sign-in is never reached.
    private val noMek = object : MekAuthHandler {
        // sessionStore is a working store over the same preferences; only getSession, signIn and
        // logout throw.
        override val sessionStore = MekSessionStore(preferences)
        override fun getSession(forceRefresh: Boolean): Single<DetailedMekSession> = throw UnsupportedOperationException()
        override fun signIn(loginHint: String?): Single<DetailedMekSession> = throw UnsupportedOperationException()
        override fun logout(): Completable = throw UnsupportedOperationException()
    }
    private val sessions = MekSessionManagerImpl(authClient, noMek, DefaultSchedulerProvider())

    init {
        // The global login state (LoginManager) lives in the mEK sign-in's preferences, which the
        // app opens at start.
        CostCircleLegendItemStyleable.preferences = application.getSharedPreferences("mek_test", 0)
    }

    @After
    fun stopTheServer() {
        backend.stop()
    }

    @Test
    fun passwordSignInKeepsTheSessionAndAnExpiredTokenIsRenewedOnTheFirst401() {
        // blockingAwait waits for the password grant to finish and rethrows its error on the test
        // thread.
        sessions.authenticate("erika.muster@example.org", "Sonnenblume-42").blockingAwait()

        assertTrue(sessions.isLoggedIn())
        assertEquals(AppApiSession("erika.muster@example.org"), sessions.currentState())
        val signedIn = authClient.sessionStore.session!!
        // fetchSession hands out the access token of the session just stored by sign-in.
        assertEquals(signedIn.accessToken, sessions.fetchSession().blockingGet())

        // The server no longer knows the access token: the call is answered after one renewal.
        authClient.saveSession(DetailedAppApiSession(signedIn.username, "expired", signedIn.refreshToken))
        // The stored session keeps its username and refresh token but gets an access token the
        // server rejects. The client must renew through sessions and retry before the converter
        // maps the answer.
        val container = backend.client(sessions).readUnreadNotifications()
            .map(ApiResponseConverter<AppApiNotificationContainer, ApiResponse>(ApiResponse::class.java))
            .blockingGet()

        assertEquals("Mitteilungen", container.toDomain().title)
        // After the call the store holds a new access token and a new refresh token, so the
        // renewal replaced both.
        val renewed = authClient.sessionStore.session!!
        assertNotEquals("expired", renewed.accessToken)
        assertNotEquals(signedIn.refreshToken, renewed.refreshToken)
    }

    @Test
    fun aRejectedSignInLeavesNoSession() {
        // blockingAwait rethrows the ApiErrorException, whose displayMessage carries the server's
        // message text.
        val error = assertThrows(ApiErrorException::class.java) {
            sessions.authenticate("erika.muster@example.org", "falsch").blockingAwait()
        }
        assertEquals("Benutzername oder Passwort sind falsch.", error.displayMessage)

        // A failed grant stores nothing, so fetchSession completes empty and blockingGet returns
        // null.
        assertFalse(sessions.isLoggedIn())
        assertNull(authClient.sessionStore.session)
        assertNull(sessions.fetchSession().blockingGet())
        // Without a session there is nothing to renew.
        assertThrows(IllegalStateException::class.java) { sessions.refreshSession().blockingGet() }
    }

    @Test
    fun signingOutOfAnAppApiSessionClearsItWithoutTheMekSignOut() {
        sessions.authenticate("erika.muster@example.org", "Sonnenblume-42").blockingAwait()

        // The mEK handler here refuses every call: an App API session must not reach Auth0.
        sessions.logout().blockingAwait()

        // logout clears both the stored session and the manager's current state.
        assertFalse(sessions.isLoggedIn())
        assertNull(authClient.sessionStore.session)
        assertNull(sessions.currentState())
    }

    @Test
    fun theMekSessionPollPassesADeletedAccountOnUnchanged() {
        // The activation screen's poll tells a deleted mEK account by the error's type.
        val deleted = object : MekAuthHandler by noMek {
            // Only getSession is overridden; everything else delegates to noMek and still throws.
            override fun getSession(forceRefresh: Boolean): Single<DetailedMekSession> = Single.error(MekAccountDeletedException())
        }
        // test() subscribes to the poll, which must end within 5 seconds with exactly this
        // exception type, not wrapped or mapped to another error.
        MekSessionManagerImpl(authClient, deleted, DefaultSchedulerProvider()).observeMekState().test()
            .awaitDone(5, TimeUnit.SECONDS)
            .assertError(MekAccountDeletedException::class.java)
    }
}
