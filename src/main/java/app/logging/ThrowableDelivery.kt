package app.logging

import app.tracking.TrackingController
import java.util.function.Consumer

/**
 * A throwable that LogTree queued before the tracking controller was set; replayed into it once it
 * is there.
 */
class ThrowableDelivery(val throwable: Throwable) : Consumer<TrackingController> {

    override fun accept(trackingController: TrackingController) {
        trackingController.recordException2(throwable)
    }
}
