package app.api

/**
 * Contains information about state of the API.
 */
data class ApiHealthCheckInformation(
    val statusMessage: String?,
    val isCustomerApiAvailable: Boolean,
    val isFriendApiAvailable: Boolean,
    val isOauthAvailable: Boolean,
    val isDowntime: Boolean,
    val isCustomerRegistrationAvailable: Boolean,
    val customerRegistrationDisabledMessage: String?,
    val registrationUrl: String?,
    val apiHealthTitle: String?,
    val apiHealthMessage: String?
)
