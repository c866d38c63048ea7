/*
 * An error handler that ignores its error argument. It clears the auth challenge through both
 * saveAuthChallenge and setAuthChallenge, then logs out through LoginManager.
 */
package app.auth.session

import app.login.LoginManager
import billing.usage.PresentValue

/** Callback to clear cache on error. */
internal class ClearCacheLambda(private val session: MekAuthManager) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val store = session.sessionStore.userSettingsStore
        store.saveAuthChallenge(null)
        store.setAuthChallenge(PresentValue(null))
        LoginManager.logout()
    }
}
