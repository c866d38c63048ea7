/*
 * Maps a refresh token response to a saved session that keeps the username of the session being
 * refreshed; createSession stores the new tokens.
 */
package app.auth

import com.bravara.zuhauseplus.data.auth.appapi.TokenResponse

class RefreshTokenHandler(
    private val authClient: AuthClient,
    private val session: DetailedAppApiSession
) : (TokenResponse) -> DetailedAppApiSession {

    override fun invoke(response: TokenResponse): DetailedAppApiSession =
        authClient.createSession(
            username = session.username,
            response = response
        )
}
