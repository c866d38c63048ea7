/*
 * Maps a login token response to a saved session for the username given at login; createSession
 * throws if either token is missing.
 */
package app.auth

import com.bravara.zuhauseplus.data.auth.appapi.TokenResponse

class LoginTokenHandler(
    private val authClient: AuthClient,
    private val username: String
) : (TokenResponse) -> DetailedAppApiSession {

    override fun invoke(response: TokenResponse): DetailedAppApiSession =
        authClient.createSession(
            username = username,
            response = response
        )
}
