package app.usecase

import app.messagecenter.AirshipRepository
import app.scheduling.SchedulerProvider
import app.logging.AppLogger
import com.bravara.zuhauseplus.model.RepositoryException
import java.io.IOException

class AirshipStatusUseCase(
    val airshipRepository: AirshipRepository,
    val schedulerProvider: SchedulerProvider
) {

    /**
     * Status states; only UnknownError carries data, an optional message that may be null.
     */
    sealed class AirshipStatus {
        object Loading : AirshipStatus()
        object Idle : AirshipStatus()
        data class UnknownError(val displayMessage: String? = null) :
            AirshipStatus()
    }

    /**
     * A failed call: a RepositoryException gives UnknownError with its message, an IOException
     * Loading (no connection), anything else UnknownError without a message (logged).
     */
    fun toErrorResult(error: Throwable): AirshipStatus = when (error) {
        is RepositoryException -> AirshipStatus.UnknownError(error.displayMessage)
        is IOException -> AirshipStatus.Loading
        else -> {
            AppLogger.d("Failed to mark message as Read", error)
            AirshipStatus.UnknownError(null)
        }
    }
}
