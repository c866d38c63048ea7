package app.dataprivacy

import app.quatato.QuatatoSentimentListener
import app.tracking.TrackingController

/**
 * What the profiling permission results need: the tracker for the taps and the listener that
 * answers the next best action's sentiment.
 */
class DataPrivacyHandler(
    val tracker: TrackingController,
    val sentimentListener: QuatatoSentimentListener,
)
