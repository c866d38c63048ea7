package app.mapping

import app.deferred.DeferredSource
import app.http.SubscriptionSource
import app.mapping.AppStartupInteractor.StartupState
import app.logging.AppLogger
import results.ResultSource

/**
 * A failed health check does not block startup: the error is logged and startup continues as if
 * there were no downtime.
 */
internal class ApiHealthErrorHandler(private val startupInteractor: AppStartupInteractor) : (Throwable) -> ResultSource<out StartupState> {
    override fun invoke(error: Throwable): ResultSource<out StartupState> {
        AppLogger.error("Failed to check API health", error)
        return DeferredSource(SubscriptionSource(startupInteractor, 1), 1)
    }
}
