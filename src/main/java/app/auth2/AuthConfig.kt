/*
 * Holds the four strings that configure authentication: scheme, domain, audience and client id.
 */
package app.auth2

data class AuthConfig(
    val scheme: String,
    val domain: String,
    val audience: String,
    val clientId: String,
)
