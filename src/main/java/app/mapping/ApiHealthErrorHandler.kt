/*
 * Runs when the API health check fails: it logs the error and carries on with the session check,
 * so a failed health check does not by itself stop startup.
 */
package app.mapping

import app.logging.AppLogger
import app.mapping.AppStartupInteractor.StartupState
import io.reactivex.rxjava3.core.SingleSource

internal class ApiHealthErrorHandler(private val startupInteractor: AppStartupInteractor) : (Throwable) -> SingleSource<StartupState> {
    override fun invoke(error: Throwable): SingleSource<StartupState> {
        AppLogger.error("Failed to check API health", error)
        return startupInteractor.observeSession()
    }
}
