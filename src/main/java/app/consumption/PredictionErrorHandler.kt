/*
 * Logs any error at verbose level and returns true, so onErrorComplete swallows it.
 */
package app.consumption

object PredictionErrorHandler : (Throwable) -> Boolean {
    override fun invoke(error: Throwable) = true.also {
        timber.log.Timber.v(error, "Failed to load prediction and consumption data")
    }
}
