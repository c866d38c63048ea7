/*
 * Finishes a logout Completable. With no error, it clears the auth challenge both ways, logs out
 * through LoginManager and then completes. With an error, it fails with the error mapped by
 * toAppError.
 */
package app.auth.session

import app.login.LoginManager
import billing.usage.PresentValue
import io.reactivex.rxjava3.core.CompletableEmitter

/** Callback for logout result. */
internal class LogoutResultLambda(private val session: MekAuthManager, private val callback: CompletableEmitter) :
    (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error == null) {
            val store = session.sessionStore.userSettingsStore
            store.saveAuthChallenge(null)
            store.setAuthChallenge(PresentValue(null))
            LoginManager.logout()
            callback.onComplete()
        } else {
            callback.onError(session.toAppError(error))
        }
    }
}
