package r

/**
 * An error as the screens show it: its kind (2 for every error the API response mapper builds), the
 * API code and the message for the user.
 */
data class ErrorModel(
    val type: Int,
    val code: String?,
    val message: String?
)
