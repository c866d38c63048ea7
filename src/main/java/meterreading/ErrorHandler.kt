package meterreading

/** Handles a failure of a screen's data load. */
fun interface ErrorHandler {
    fun handleError(error: Throwable)
}
