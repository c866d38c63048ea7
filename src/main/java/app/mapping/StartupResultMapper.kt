package app.mapping

import app.api.ApiHealthCheckInformation
import app.deferred.DeferredSource
import app.http.SubscriptionSource
import app.mapping.AppStartupInteractor.StartupState
import results.ResultSource

internal class StartupResultMapper(private val startupInteractor: AppStartupInteractor) : (ApiHealthCheckInformation) -> ResultSource<out StartupState> {

    override fun invoke(apiHealthCheckInformation: ApiHealthCheckInformation): ResultSource<out StartupState> {
        // Only true shows downtime; every other value takes the normal path.
        return when (apiHealthCheckInformation.isDowntime) {
            true -> {
                ResultSource.of(
                    StartupState.AppHasDowntime(
                        title = apiHealthCheckInformation.apiHealthTitle,
                        message = apiHealthCheckInformation.apiHealthMessage
                    )
                )
            }
            else -> {
                // Startup resolution is handed to the interactor, built the same way as in
                // ApiHealthErrorHandler.
                DeferredSource(SubscriptionSource(startupInteractor, 1), 1)
            }
        }
    }
}
