package app.api

/**
 * Result object holding all the information for the different App API environments.
 */
data class AppApiEnvironment(
    val key: String,
    val principal: String,
    val apiUrl: String,
    val apiSubscriptionKey: String,
    val apiOAuthUrl: String,
    val mekEnvironment: MekEnvironment,
    val clientId: String,
    val clientSecret: String,
    val version: String,
    val testHeaderValue: String?,
    val sslCertificateList: List<String>? = null
)
