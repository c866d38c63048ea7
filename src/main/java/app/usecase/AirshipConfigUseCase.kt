package app.usecase

import app.messagecenter.AirshipRepository
import app.scheduling.SchedulerProvider

internal class AirshipConfigUseCase(
    private val airshipRepository: AirshipRepository,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Three config states; Unknown is separate from both Enabled and Disabled.
     */
    sealed class ConfigState {
        object Enabled : ConfigState()
        object Disabled : ConfigState()
        object Unknown : ConfigState()
    }
}
