/*
 * Maps the session onto three preference values (username, access token and refresh token) through
 * the session property. The property reads or writes those values on every access, with no cached
 * copy. A session reads back only when all three values are stored, and assigning null sets all
 * three to null.
 */
package app.auth

import app.settings.UserPreferencesContract

class SessionStore(
    private val userSettingsStore: UserPreferencesContract
) {

    var session: DetailedAppApiSession?
        get() = readSession()
        set(value) = writeSession(value)

    private fun readSession(): DetailedAppApiSession? {
        val username = userSettingsStore.username
        val accessToken = userSettingsStore.oauthToken
        val refreshToken = userSettingsStore.oauthRefreshToken

        // A partial state, such as a username stored without tokens, reads back as no session.
        return if (username != null && accessToken != null && refreshToken != null) {
            DetailedAppApiSession(
                username = username,
                accessToken = accessToken,
                refreshToken = refreshToken
            )
        } else {
            null
        }
    }

    private fun writeSession(session: DetailedAppApiSession?) {
        if (session != null) {
            userSettingsStore.setUsername(session.username)
            userSettingsStore.setOauthToken(session.accessToken)
            userSettingsStore.setOauthRefreshToken(session.refreshToken)
        } else {
            userSettingsStore.setUsername(null)
            userSettingsStore.setOauthToken(null)
            userSettingsStore.setOauthRefreshToken(null)
        }
    }
}
