package coroutines

/**
 * Error carrying a message and the failure that caused it.
 */
class CoroutineInternalError(message: String, cause : Throwable) : Error(message, cause)
