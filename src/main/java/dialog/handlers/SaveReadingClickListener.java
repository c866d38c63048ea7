/*
 * Debounced click listener for saving a checked meter reading. It logs a save-tap tracking event
 * when a tracker is present, then sets result 99 on the reading dialog's activity and closes it
 * through the dialog.
 */
package dialog.handlers;

import android.view.View;

import app.ui.common.DebouncedClickListener;

import de.zalnolor.incontrol.common.dialog.DialogCheckMeterReading;

import app.tracking.TrackingController;
import app.tracking2.TrackingEvent;

public final class SaveReadingClickListener extends DebouncedClickListener {
    public final DialogCheckMeterReading reading;

    public SaveReadingClickListener(DialogCheckMeterReading reading) {
        this.reading = reading;
    }

    @Override
    public final void onDebouncedClick(View view) {
        DialogCheckMeterReading reading = this.reading;
        TrackingController tracker = reading.trackingController;
        // Tracking is optional: a null controller skips logging, but the save still goes ahead.
        if (tracker != null) {
            tracker.logEventWithValue(TrackingEvent.METER_READINGS_CHECK_SAVE_TAP, "");
        }
        reading.activity.setResult(99);
        reading.closeActivity();
    }
}
