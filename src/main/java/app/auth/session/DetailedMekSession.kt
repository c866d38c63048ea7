package app.auth.session

/**
 * Holds data relevant to the session for the user locally.
 */
data class DetailedMekSession(
    val username: String,
    val accountActivated: Boolean,
    val accessToken: String,
    val refreshToken: String,
)
