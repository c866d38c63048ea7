/*
 * Passes each throwable, such as RxJava's global errors, to AppLogger.instance.error.
 */
package app.injection

import app.logging.AppLogger

object CrashReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.instance.error(throwable)
    }
}
