/*
 * Reports the outcome of saving meter readings offline to the tracker. Success logs its event with
 * an empty value; an error logs its event with the error message id.
 */
package app.consumption4

import app.tracking2.TrackingEvent
import offline.OfflineSaveListener
import app.tracking.TrackingController

class OfflineSaveTracker(
    private val tracker: TrackingController
) : OfflineSaveListener {

    override fun onSuccess() {
        tracker.logEventWithValue(
            TrackingEvent.METER_READINGS_SAVE_OFFLINE_SUCCESS_CUSTOMER,
            ""
        )
    }

    override fun onError(errorMessageId: String) {
        tracker.logEventWithValue(
            TrackingEvent.METER_READINGS_SAVE_OFFLINE_ERROR_CUSTOMER,
            errorMessageId
        )
    }
}
