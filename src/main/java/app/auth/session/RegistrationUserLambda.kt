/*
 * Success handler that builds the app session for a newly registered user through createSession.
 */
package app.auth.session

import com.bravara.capa.mek.domain.MEKUser

/** Callback when registration succeeds. */
internal class RegistrationUserLambda(private val session: MekAuthManager) : (MEKUser) -> Any {
    override fun invoke(user: MEKUser) = session.createSession(user)
}
