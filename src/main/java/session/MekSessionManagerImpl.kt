/*
 * Tracks sign-in through either an App API session, obtained from a username and password, or a
 * mEK session held by mekAuthHandler. The private state records which source was last confirmed.
 * currentState reads the matching store, or both stores when CLEARED, and fetchSession,
 * refreshSession and isLoggedIn branch on the session type it returns. Each sign-in Completable
 * sets the state on success, while its error handler resets the state and drops stored sessions.
 */
package session

import android.support.v4.media.b_2
import app.api.ApiResponseConverter
import app.auth.AuthClient
import app.auth.LoginTokenHandler
import app.auth.RefreshTokenHandler
import app.auth.session.MekAuthHandler
import app.login.LoginManager
import app.registration.model.AppApiSession
import app.registration.model.MekSession
import app.logging.AppLogger
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.model.account.MekAccountDeletedException
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.auth.appapi.TokenResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.Duration
import java.util.concurrent.TimeUnit

class MekSessionManagerImpl(
    val appApiAuthHandler: AuthClient,
    val mekAuthHandler: MekAuthHandler,
    val schedulerProvider: SchedulerProvider
) : MekSessionManager {
    /**
     * Selects which session store currentState reads; it starts as CLEARED, so both stores are
     * consulted until a sign-in succeeds.
     */
    private var state: AuthState = AuthState.CLEARED

    companion object {
        private val AUTH_REQUEST_TIMEOUT = Duration.ofSeconds(10)
        /**
         * A poll period of 12 seconds, which is the 10-second request timeout plus 2.
         */
        private val AUTH_REQUEST_TIMEOUT_EXTENDED = AUTH_REQUEST_TIMEOUT.plusSeconds(2)
    }


    override fun login(): Completable {
        val username = this.readStoredAuth()?.username
        // Deferred so that each subscription signs in again with the username read at call time.
        // Success marks the mEK source; any error clears the state and the stored mEK session and
        // logs out.
        return Single.defer { mekAuthHandler.signIn(username) }
            .ignoreElement()
            .doOnComplete { setState(AuthState.MEK) }
            .doOnError(ClearSessionOnErrorFallback(this))
    }

    override fun logout(): Completable {
        // A mEK session is signed out of Auth0 first; the local sessions are cleared only after
        // that completes without error.
        return Completable.defer {
            if (currentState() is MekSession) mekAuthHandler.logout() else Completable.complete()
        }
            .andThen(Completable.fromAction { reset() })
    }

    override fun authenticate(username: String, password: String): Completable {
        // fromCallable runs the blocking login call on subscription, and the converted response
        // goes with the username to LoginTokenHandler. Success marks the App API source; an error
        // resets the state and saves a null App API session.
        return Single.fromCallable { appApiAuthHandler.login(username, password) }
            .map(ApiResponseConverter<TokenResponse, ApiResponse>(ApiResponse::class.java))
            .map(LoginTokenHandler(appApiAuthHandler, username))
            .ignoreElement()
            .doOnComplete { setState(AuthState.APPAPI) }
            .doOnError(ResetStateOnErrorHandler(this))
    }

    /**
     * Drops both stored sessions and logs out; logout calls this only after any mEK sign-out has
     * completed.
     */
    override fun reset() {
        setState(AuthState.CLEARED)
        appApiAuthHandler.saveSession(null)
        setState(AuthState.CLEARED)
        mekAuthHandler.sessionStore.session = null
        LoginManager.logout()
    }

    override fun fetchSession(): Maybe<String> {
        // The token source follows the session type: an App API session uses its stored access
        // token, a mEK session its session without forced refresh. No session gives no token.
        return Maybe.defer {
            when (val currentState = currentState()) {
                is AppApiSession -> {
                    // An AppApiSession is only derived from a stored session, so a null here means
                    // the store emptied between reads; the throw inside defer reaches the
                    // subscriber as an error.
                    val session = appApiAuthHandler.sessionStore.session
                        ?: throw IllegalStateException("Required value was null.")
                    Maybe.just(session.accessToken)
                }
                is MekSession -> mekAuthHandler.getSession(false)
                    .flatMapMaybe { Maybe.just(it.accessToken) }
                null -> Maybe.empty()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun refreshSession(): Single<String> {
        // An App API session is renewed with its refresh token (refresh grant); a mEK session by
        // a forced session fetch. No session fails with "Not logged in".
        return Single.defer {
            when (val currentState = currentState()) {
                is AppApiSession -> {
                    val session = appApiAuthHandler.sessionStore.session
                    if (session == null) {
                        Single.error(RuntimeException("No session data available"))
                    } else {
                        // The refresh call runs on subscription; StoredStateSelector then takes
                        // the access token from the resulting session.
                        Single.fromCallable { appApiAuthHandler.refresh(session) }
                            .map(ApiResponseConverter<TokenResponse, ApiResponse>(ApiResponse::class.java))
                            .map(RefreshTokenHandler(appApiAuthHandler, session))
                    }.map(StoredStateSelector)
                }
                is MekSession -> mekAuthHandler.getSession(true).map(SessionTokenSelector)
                null -> throw IllegalStateException("Not logged in")
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun refresh(): Completable {
        // Because LogRefreshErrorHandler returns true, this Completable completes even when the
        // refresh fails, and the failure is only logged.
        return Completable.fromSingle(refreshSession())
            .onErrorComplete(LogRefreshErrorHandler)
    }

    override fun currentState(): b_2? {
        return when (state) {
            // With no confirmed source, the mEK store wins over the App API store. A confirmed
            // source reads only its own store, so state MEK with an empty mEK store gives null.
            AuthState.CLEARED ->
                this.readMekState() ?: this.readStoredAuth()
            AuthState.APPAPI ->
                this.readStoredAuth()
            AuthState.MEK ->
                this.readMekState()
        }
    }

    override fun isLoggedIn(): Boolean {
        // A mEK session counts only when its account is activated, any App API session counts, and
        // no session means not logged in.
        return currentState().let { session ->
            when (session) {
                is MekSession -> session.accountActivated
                is AppApiSession -> true
                null -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun restoreLogin(): Completable {
        val username = this.readStoredAuth()?.username
        // Forces a fresh mEK session instead of signing in. Success marks the mEK source; an error
        // clears the state and the stored mEK session and logs out.
        return Single.defer { mekAuthHandler.getSession(true) }
            .ignoreElement()
            .doOnComplete { setState(AuthState.MEK) }
            .doOnError(ClearSessionOnErrorHandler(this))
    }

    override fun observeMekState(): Observable<MekSession> {
        // Polls the mEK session; each request times out before the next poll starts
        return Observable.interval(
            0L,
            AUTH_REQUEST_TIMEOUT_EXTENDED.toNanos(),
            TimeUnit.NANOSECONDS,
            schedulerProvider.getIoScheduler()
        )
            .flatMapSingle {
                // Each tick forces a session fetch and keeps only the username and activation
                // flag. An error that reaches flatMapSingle ends the whole polling stream.
                mekAuthHandler.getSession(true)
                    .map(AuthStateMapper)
                    .timeout(
                        AUTH_REQUEST_TIMEOUT.toNanos(),
                        TimeUnit.NANOSECONDS,
                        schedulerProvider.getIoScheduler()
                    )
                    .onErrorResumeNext { error ->
                        // An account deletion is passed on unchanged. Any other refresh failure is
                        // logged and replaced by the stored mEK session, which must exist.
                        if (error is MekAccountDeletedException) {
                            return@onErrorResumeNext Single.error<MekSession>(error)
                        }
                        AppLogger.error("Failed to force refresh mEK session, swallowing exception", error)
                        // If no mEK session is stored, this throw also ends the polling stream
                        // with an error.
                        Single.just(readMekState() ?: throw IllegalStateException("No mEK session available"))
                    }
            }
    }

    fun readStoredAuth(): AppApiSession? {
        // Builds the session from the stored username alone; the result is null when nothing is
        // stored or the username is null.
        return appApiAuthHandler.sessionStore.session?.username?.let(::AppApiSession)
    }

    override fun readMekState(): MekSession? {
        return mekAuthHandler.sessionStore.session
    }

    fun setState(state: AuthState) {
        this.state = state
    }
}
