/*
 * Ignores the error it receives. It clears the auth challenge with both saveAuthChallenge and
 * setAuthChallenge, then calls LoginManager.logout, as ClearCacheLambda does.
 */
package app.auth.session

import app.login.LoginManager
import billing.usage.PresentValue

/** Callback to clear cache on error. */
internal class ClearCacheOnErrorLambda(private val session: MekAuthManager) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val store = session.sessionStore.userSettingsStore
        store.saveAuthChallenge(null)
        store.setAuthChallenge(PresentValue(null))
        LoginManager.logout()
    }
}
