package app.communication

import app.interaction.ComponentBase
import app.pipeline.DataStreamFactory
import app.scheduling.SchedulerProvider
import app.quatato.QuatatoSentimentListener
import app.tracking.TrackingController

/**
 * communicationUseCase may be null; the other three dependencies are always required.
 */
class OnlineCommunicationViewModel(
    private val communicationUseCase: DataStreamFactory?,
    private val schedulerProvider: SchedulerProvider,
    private val quatatoUserResponseListener: QuatatoSentimentListener,
    private val tracker: TrackingController
) : ComponentBase()
