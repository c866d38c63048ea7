/*
 * Success handler that builds the app session for a logged-in user through createSession.
 */
package app.auth.session

import com.bravara.capa.mek.domain.MEKUser

/** Callback when login succeeds. */
internal class LoginUserLambda(private val session: MekAuthManager) : (MEKUser) -> Any {
    override fun invoke(user: MEKUser) = session.createSession(user)
}
