/*
 * Debounced click listener whose only effect is to dismiss the dialog of the
 * DialogCheckMeterReading it was built with; the clicked view is not used.
 */
package dialog.handlers;

import android.view.View;

import app.ui.common.DebouncedClickListener;

import de.zalnolor.incontrol.common.dialog.DialogCheckMeterReading;

public final class CheckReadingClickListener extends DebouncedClickListener {
    public final DialogCheckMeterReading reading;

    public CheckReadingClickListener(DialogCheckMeterReading reading) {
        this.reading = reading;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.reading.dismissDialog();
    }
}
