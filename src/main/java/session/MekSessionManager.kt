package session

import android.support.v4.media.SessionState
import app.registration.model.MekSession
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.SingleSource

/**
 * Session operations for the app API login and the mEK login.
 */
interface MekSessionManager {

    fun fetchSession(): Maybe<*>
    fun currentState(): SessionState?

    fun readMekState(): MekSession?

    fun login(): Completable
    fun refresh(): Completable
    fun logout(): Completable
    fun reset()
    /**
     * Depends on which session currentState returns for the current state.
     */
    fun isLoggedIn(): Boolean
    fun authenticate(username: String, password: String): Completable

    fun refreshSession(): SingleSource<*>
    fun restoreLogin(): Completable
    fun observeMekState(): Observable<MekSession>

}
