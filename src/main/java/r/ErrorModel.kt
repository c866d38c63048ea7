package r

/**
 * An error as a screen shows it: its kind, the App API code ("500" without one) and the message.
 */
data class ErrorModel(
    val type: Int,
    val code: String,
    val message: String?
)
