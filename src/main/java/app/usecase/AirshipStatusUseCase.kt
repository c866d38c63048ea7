package app.usecase

import app.messagecenter.AirshipRepository
import app.scheduling.SchedulerProvider

internal class AirshipStatusUseCase(
    private val airshipRepository: AirshipRepository,
    private val schedulerProvider: SchedulerProvider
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
}
