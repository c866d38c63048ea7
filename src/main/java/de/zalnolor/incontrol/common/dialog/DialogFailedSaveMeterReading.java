/*
 * Reuses the meter reading check layout for a failed save. After the parent fills it, the save
 * button and both images are hidden, and the title, the retry label and a default message are set.
 * Dismissing sets result code 110 before closing.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import de.zalnolor.zuhauseplus.R;

import dialog.handlers.DialogController;

/**
 * Meter reading dialog for a failed save, offering only a retry.
 */
public class DialogFailedSaveMeterReading extends DialogCheckMeterReading {

    public DialogFailedSaveMeterReading(Context context) {
        super(context);
    }

    @Override
    public final void attachActivity(Activity activity, Bundle extras) {
        super.attachActivity(activity, extras);

        primaryButton.setVisibility(GONE);
        secondaryButton.setText(R.string.new_reading_save_error_unknown_secondary_action);

        // A message passed in the extras, already set by the parent, is kept.
        if (!extras.containsKey("message")) {
            messageView.setText(R.string.new_reading_save_error_unknown);
        }

        titleView.setText(R.string.new_reading_save_error_title);
        firstIcon.setVisibility(GONE);
        secondIcon.setVisibility(GONE);
    }

    @Override
    public final void dismissDialog() {
        if (null != activity && activity instanceof DialogController) {
            DialogController dialogInstance = (DialogController) activity;
            // When the activity is not a DialogController, nothing happens, and no result is set
            // either.
            activity.setResult(110, null);
            dialogInstance.close();
        }
    }
}
