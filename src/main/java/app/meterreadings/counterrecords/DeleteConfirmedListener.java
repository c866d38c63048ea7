package app.meterreadings.counterrecords;

import android.content.DialogInterface;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment;

/**
 * The delete dialog's confirm button of the counter records screen: the counter records half of
 * DialogButtonListener (variant 0), whose other half belongs to the FAQ contact form.
 */
public final class DeleteConfirmedListener implements DialogInterface.OnClickListener {
    public final CounterRecordsFragment fragment;

    public DeleteConfirmedListener(CounterRecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before the host is told, so it closes even without a host.
        dialog.dismiss();
        fragment.onDeleteConfirmed();
    }
}
