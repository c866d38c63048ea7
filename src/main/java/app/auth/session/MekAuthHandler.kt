package app.auth.session

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The mEK sign-in as MekSessionManagerImpl uses it; MekAuthManager implements it on Auth0.
 */
interface MekAuthHandler {
    val sessionStore: MekSessionStore

    /**
     * The session of the signed-in user; forceRefresh renews its tokens first.
     */
    fun getSession(forceRefresh: Boolean): Single<DetailedMekSession>

    /**
     * Signs in through the Auth0 login page, with loginHint as the proposed email.
     */
    fun signIn(loginHint: String?): Single<DetailedMekSession>

    /**
     * Signs out of the Auth0 login page and clears the stored credentials.
     */
    fun logout(): Completable
}
