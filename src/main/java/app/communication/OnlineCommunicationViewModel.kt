/*
 * Component holding the collaborators for online communication. It exposes the scheduler provider,
 * sentiment listener and tracker, and lazily builds a paperless communication use case from the
 * data stream factory's data source.
 */
package app.communication

import app.interaction.ComponentBase
import app.pipeline.DataStreamFactory
import app.scheduling.SchedulerProvider
import app.quatato.QuatatoSentimentListener
import app.tracking.TrackingController

class OnlineCommunicationViewModel(
    private val communicationUseCase: DataStreamFactory?,
    private val schedulerProvider: SchedulerProvider,
    val quatatoUserResponseListener: QuatatoSentimentListener,
    val tracker: TrackingController
) : ComponentBase() {
    /**
     * Read-only access to the private scheduler provider.
     */
    val schedulers: SchedulerProvider get() = schedulerProvider

    // The grant of the paperless prompt needs the use case; without one it throws.
    val paperlessCommunicationUseCase: PaperlessCommunicationUseCase by lazy {
        // Built on first access and then cached; a null factory makes the !! throw on that access.
        PaperlessCommunicationUseCase(communicationUseCase!!.dependencies.dataSource)
    }
}
