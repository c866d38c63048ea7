/*
 * Used by restoreLogin on any error: clears state, drops the stored mEK session, and logs out.
 */
package session

import app.login.LoginManager

internal class ClearSessionOnErrorHandler(private val owner: MekSessionManagerImpl) : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    owner.setState(AuthState.CLEARED)
    owner.mekAuthHandler.sessionStore.session = null
    LoginManager.logout()
  }
}
