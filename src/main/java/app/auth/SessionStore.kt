package app.auth

import app.settings.UserPreferencesContract
import togglevalue.ToggleLiveData

internal class SessionStore(
    private val userSettingsStore: UserPreferencesContract
) {

    val session = ToggleLiveData(
        reader = this::readSession,
        writer = this::writeSession,
    )

    /**
     * All three preferences are required. If any one is missing, the result is null rather than a
     * partial session.
     */
    private fun readSession(): DetailedAppApiSession? {
        val username = userSettingsStore.username
        val accessToken = userSettingsStore.oauthToken
        val refreshToken = userSettingsStore.oauthRefreshToken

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

    /**
     * Null clears all three preferences, so the next read returns null.
     */
    private fun writeSession(session: DetailedAppApiSession?) {
        if (session != null) {
            userSettingsStore.username = session.username
            userSettingsStore.oauthToken = session.accessToken
            userSettingsStore.oauthRefreshToken = session.refreshToken
        } else {
            userSettingsStore.username = null
            userSettingsStore.oauthToken = null
            userSettingsStore.oauthRefreshToken = null
        }
    }
}
