/*
 * Bridges the login callback to an RxJava Single. A user is checked first, so it succeeds even if
 * an error is also given. Otherwise toAppError maps the error, or a RuntimeException is used when
 * neither arrives.
 */
package app.auth.session

import com.bravara.capa.mek.domain.MEKUser
import io.reactivex.rxjava3.core.SingleEmitter

/** Callback for login result. */
internal class LoginResultLambda(private val callback: SingleEmitter<MEKUser>, private val session: MekAuthManager) :
    (MEKUser?, Throwable?) -> Unit {
    override fun invoke(user: MEKUser?, error: Throwable?) {
        when {
            user != null -> callback.onSuccess(user)
            error != null -> callback.onError(session.toAppError(error))
            else -> callback.onError(RuntimeException("Login failed without exception"))
        }
    }
}
