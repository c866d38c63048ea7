/*
 * Bridges the registration callback to an RxJava Single. A non-null user wins even if an error is
 * also given; otherwise toAppError maps the error, or a RuntimeException is used when both are
 * null.
 */
package app.auth.session

import com.bravara.capa.mek.domain.MEKUser
import io.reactivex.rxjava3.core.SingleEmitter

/** Callback for registration result. */
internal class RegistrationCallback(private val callback: SingleEmitter<MEKUser>, private val session: MekAuthManager) :
    (MEKUser?, Throwable?) -> Unit {
    override fun invoke(user: MEKUser?, error: Throwable?) {
        when {
            user != null -> callback.onSuccess(user)
            error != null -> callback.onError(session.toAppError(error))
            else -> callback.onError(RuntimeException("Registration failed without exception"))
        }
    }
}
