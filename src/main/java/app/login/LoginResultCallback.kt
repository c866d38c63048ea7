/*
 * Handles the result of fetching the user. A non-null user is stored in LoginManager and passed to
 * the optional callback. A null user logs the error, clears local login state, sets loginFailed
 * and passes the throwable on.
 */
package app.login

import app.auth.session.TokenRefreshCallback
import com.bravara.capa.mek.domain.MEKUser
import app.logging.AppLogger

internal class LoginResultCallback(val callback: TokenRefreshCallback?) :
    Function2<MEKUser?, Throwable?, Unit> {

    override fun invoke(user: MEKUser?, throwable: Throwable?) {
        if (user != null) {
            LoginManager.currentUser = user
            LoginManager.userState.value = user
            AppLogger.instance.info("result: " + LoginManager.currentUser)

            callback?.invoke(user, null)
        } else {
            AppLogger.instance.error("Error in getAuth0User", throwable)
            // logout runs before loginFailed is set, so anyone watching loginFailed finds
            // userState already null and loginState LOGGED_OUT.
            LoginManager.logout()

            LoginManager.loginFailed.setValue(true)

            callback?.invoke(null, throwable)
        }
    }
}
