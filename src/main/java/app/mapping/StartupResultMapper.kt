/*
 * Turns a health-check result into the next startup step. Downtime ends startup with its title and
 * message, and anything else continues with the session check. Returning a SingleSource lets
 * invoke flatten it with flatMap.
 */
package app.mapping

import app.api.ApiHealthCheckInformation
import app.mapping.AppStartupInteractor.StartupState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class StartupResultMapper(private val startupInteractor: AppStartupInteractor) : (ApiHealthCheckInformation) -> SingleSource<StartupState> {

    override fun invoke(apiHealthCheckInformation: ApiHealthCheckInformation): SingleSource<StartupState> {
        // Only true counts as downtime; any other value falls to the else branch.
        return when (apiHealthCheckInformation.isDowntime) {
            true -> {
                Single.just<StartupState>(
                    StartupState.AppHasDowntime(
                        title = apiHealthCheckInformation.apiHealthTitle,
                        message = apiHealthCheckInformation.apiHealthMessage
                    )
                )
            }
            else -> {
                // Startup resolution is handed to the interactor, as in ApiHealthErrorHandler.
                startupInteractor.observeSession()
            }
        }
    }
}
