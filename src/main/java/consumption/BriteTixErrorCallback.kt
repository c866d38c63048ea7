package consumption

import app.logging.AppLogger

/**
 * The launch tracking's attributes could not be loaded: the error is logged, nothing is tracked.
 */
object BriteTixErrorCallback : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        AppLogger.error(error)
    }
}
