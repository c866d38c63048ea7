package app.directdebit

import app.quatato.QuatatoSentimentListener
import app.tracking.TrackingController

/**
 * What the direct debit teaser's result needs: the tracker for the taps and the listener that
 * answers the next best action's sentiment.
 */
class PermissionRequester(
    val tracker: TrackingController,
    val sentimentListener: QuatatoSentimentListener,
)
