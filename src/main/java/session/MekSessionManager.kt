package session

import android.support.v4.media.b_2
import app.registration.model.MekSession
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Session operations for the app API login and the mEK login.
 */
interface MekSessionManager {

    /**
     * The access token of the current session, empty without one.
     */
    fun fetchSession(): Maybe<String>
    fun currentState(): b_2?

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

    /**
     * Renews the tokens of the current session and gives the new access token.
     */
    fun refreshSession(): Single<String>
    fun restoreLogin(): Completable
    fun observeMekState(): Observable<MekSession>

}
