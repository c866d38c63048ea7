package app.auth.session

import android.app.Activity
import app.login.LoginManager
import com.bravara.capa.mek.domain.MEKUser
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/** Starts the login flow for a subscriber and forwards its result to the emitter. */
internal class MekCallbackAdapter(
    private val session: MekAuthManager,
    private val loginHint: String?,
) : SingleOnSubscribe<MEKUser> {
    override fun subscribe(emitter: SingleEmitter<MEKUser>) {
        // Runs once per subscription, so each subscriber starts its own login. The cast throws if
        // the current activity is null or not an Activity.
        LoginManager.login(
            session.contextProvider.getCurrentActivity() as Activity,
            false,
            loginHint,
            MekAuthManager.scopes(),
            LoginResultLambda(emitter, session),
        )
    }
}
