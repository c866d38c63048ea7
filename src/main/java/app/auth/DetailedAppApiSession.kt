/*
 * Holds one user's name together with the access and refresh tokens.
 */
package app.auth

data class DetailedAppApiSession(
    val username: String,
    val accessToken: String,
    val refreshToken: String
)
