package app.logging

import app.tracking.TrackingController
import java.util.function.Consumer

/**
 * A log message that LogTree queued before the tracking controller was set; replayed into it once
 * it is there.
 */
class MessageDelivery(val message: String) : Consumer<TrackingController> {

    override fun accept(trackingController: TrackingController) {
        trackingController.logMessage(message)
    }
}
