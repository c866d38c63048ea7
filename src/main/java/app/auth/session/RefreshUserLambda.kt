package app.auth.session

import com.bravara.capa.mek.domain.MEKUser

/** Callback when token refresh succeeds. */
internal class RefreshUserLambda(private val session: MekAuthManager) : (MEKUser) -> Any {
    /**
     * Returns whatever createSession returns, hence the Any result type.
     */
    override fun invoke(user: MEKUser) = session.createSession(user)
}
