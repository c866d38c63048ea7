/*
 * Logs a failed meter reading save and does nothing else.
 */
package app.meterreading3

import timber.log.Timber

internal object SaveErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit {
        Timber.e(p1, "Failed to handle meter reading save")
        return Unit
    }
}
