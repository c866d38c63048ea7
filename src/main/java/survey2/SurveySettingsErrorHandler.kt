/*
 * Logs a failure to load survey settings and takes no further action.
 */
package survey2

import app.logging.AppLogger

object SurveySettingsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLogger.d("Failed to load survey settings", error)
    }
}
