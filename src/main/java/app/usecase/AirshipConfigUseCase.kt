/*
 * Maps a failed inbox fetch to a configuration state.
 */
package app.usecase

import app.messagecenter.AirshipRepository
import app.scheduling.SchedulerProvider
import app.logging.AppLogger
import java.io.IOException

class AirshipConfigUseCase(
    val airshipRepository: AirshipRepository,
    val schedulerProvider: SchedulerProvider
) {

    /**
     * toErrorResult never returns Enabled, only Disabled or Unknown.
     */
    sealed class ConfigState {
        object Enabled : ConfigState()
        object Disabled : ConfigState()
        object Unknown : ConfigState()
    }

    /** A failed inbox fetch: without a connection Disabled, otherwise Unknown (logged). */
    fun toErrorResult(error: Throwable): ConfigState {
        // Subclasses of IOException match too, so any I/O failure yields Disabled rather than
        // Unknown.
        if (error is IOException) {
            return ConfigState.Disabled
        }
        AppLogger.d("Failed to refresh messages", error)
        return ConfigState.Unknown
    }
}
