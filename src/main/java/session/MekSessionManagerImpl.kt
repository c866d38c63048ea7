package session

import android.support.v4.media.SessionState
import app.api.ApiResponseConverter
import app.auth.AuthClient
import app.auth.LoginRequest
import app.auth.LoginResponseHandler
import app.auth.session.MekAuthHandler
import app.auth.session.MekLoginMapper
import app.auth.session.MekLoginSaver
import app.auth.session.MekRestoreCall
import app.auth.session.MekRestoreMapper
import app.auth.session.MekRestoreSaver
import app.calls.MekLoginCall
import app.cleanup.LogoutCleanupAction
import app.login.LoginManager
import app.logout.LogoutAction
import app.registration.model.AppApiSession
import app.registration.model.MekSession
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.time.Duration
import java.util.concurrent.TimeUnit

class MekSessionManagerImpl(
    val appApiAuthHandler: AuthClient,
    val mekAuthHandler: MekAuthHandler,
    val schedulerProvider: SchedulerProvider
) : MekSessionManager {
    /**
     * Selects which store currentState reads; CLEARED tries mEK first, then app API.
     */
    private var state: AuthState = AuthState.CLEARED

    companion object {
        private val AUTH_REQUEST_TIMEOUT = Duration.ofSeconds(10)
        /**
         * 12 s poll period against a 10 s per-request timeout.
         */
        private val AUTH_REQUEST_TIMEOUT_EXTENDED = AUTH_REQUEST_TIMEOUT.plusSeconds(2)
    }


    override fun login(): Completable {
        // Username is read when login() is called, not on subscribe; defer postpones only the
        // call.
        val username = this.readStoredAuth()?.username
        // On failure the mEK session and the global login are cleared; doOnError still passes the
        // error on.
        return Single.defer(MekLoginCall(1, mekAuthHandler, username))
            .map(MekLoginMapper(mekAuthHandler))
            .doOnSuccess(MekLoginSaver(mekAuthHandler))
            .ignoreElement()
            .doOnComplete(AuthCompletedAction(this, 0))
            .doOnError(ClearSessionOnErrorFallback(this))
    }

    override fun logout(): Completable {
        // Cleanup runs only after LogoutAction completes without error.
        return Completable.fromAction(LogoutAction(this, 1))
            .andThen(Completable.fromAction(LogoutCleanupAction(this, 1)))
    }

    override fun authenticate(username: String, password: String): Completable {
        // The request runs on subscribe; on error the app API session is cleared, state resets,
        // and the error is still emitted.
        return Single.fromCallable(LoginRequest(appApiAuthHandler, username, password))
            .map(ApiResponseConverter(ApiResponse::class.java))
            .map(LoginResponseHandler(appApiAuthHandler, username))
            .ignoreElement()
            .doOnComplete(AuthCompletedAction(this, 1))
            .doOnError(ResetStateOnErrorHandler(this))
    }

    /**
     * Clears the app API session, the mEK session and the global login, ending in CLEARED.
     */
    override fun reset() {
        setState(AuthState.CLEARED)
        appApiAuthHandler.saveSession(null)
        setState(AuthState.CLEARED)
        mekAuthHandler.sessionStore.session = null
        LoginManager.logout()
    }

    override fun fetchSession(): Maybe<*> {
        return Maybe.defer(SessionFetchTask(this, 0))
    }

    override fun refreshSession(): SingleSource<*> {
        return SingleSource(SessionRefreshTask(this, 0))
    }

    override fun refresh(): Completable {
        // The handler returns true for every error, so refresh() always completes.
        return Completable.fromSingle(refreshSession())
            .onErrorComplete(LogRefreshErrorHandler)
    }

    /**
     * In CLEARED an mEK session wins over an app API session when both exist.
     */
    override fun currentState(): SessionState? {
        return when (state) {
            AuthState.CLEARED ->
                this.readMekState() ?: this.readStoredAuth()
            AuthState.APPAPI ->
                this.readStoredAuth()
            AuthState.MEK ->
                this.readMekState()
        }
    }

    override fun isLoggedIn(): Boolean {
        // An mEK session counts only once the account is activated; any app API session counts.
        return currentState().let { session ->
            when (session) {
                is MekSession -> session.accountActivated
                is AppApiSession -> true
                null -> false
            }
        }
    }

    override fun restoreLogin(): Completable {
        // Username is read at call time, like in login().
        val username = this.readStoredAuth()?.username
        return Single.defer(MekRestoreCall(mekAuthHandler, username))
            .map(MekRestoreMapper(mekAuthHandler))
            .doOnSuccess(MekRestoreSaver(mekAuthHandler))
            .ignoreElement()
            .doOnComplete(RestoreCompletedAction(this, 0))
            .doOnError(ClearSessionOnErrorHandler(this))
    }

    override fun observeMekState(): Observable<MekSession> {
        // Polls the mEK session; each request times out before the next poll starts
        return Observable.interval(
            0L,
            AUTH_REQUEST_TIMEOUT_EXTENDED.toNanos(),
            TimeUnit.NANOSECONDS,
            schedulerProvider.ioScheduler
        )
            .flatMapSingle {
                // Errors and timeouts become a fallback value, so the polling interval never
                // terminates.
                mekAuthHandler.loginFlow(true)
                    .map(AuthStateMapper)
                    .timeout(
                        AUTH_REQUEST_TIMEOUT.toNanos(),
                        TimeUnit.NANOSECONDS,
                        schedulerProvider.ioScheduler
                    )
                    .onErrorReturn(MekStatusErrorFallback(this, 0))
            }
    }

    fun readStoredAuth(): AppApiSession? {
        // Keeps only the username; null when no session or no username is stored.
        return appApiAuthHandler.sessionStore.session?.username?.let(::AppApiSession)
    }

    override fun readMekState(): MekSession? {
        return mekAuthHandler.sessionStore.session
    }

    /**
     * Public so the error handlers can reset state.
     */
    fun setState(state: AuthState) {
        this.state = state
    }
}
