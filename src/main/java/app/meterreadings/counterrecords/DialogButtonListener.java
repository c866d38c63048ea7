/*
 * Dialog button listener whose int variant picks the fragment type and the response. Variant 0
 * closes the clicked dialog and tells a counter-records fragment the delete was confirmed; any
 * other variant closes the contact-form fragment's stored alert dialog. The button pressed is not
 * checked.
 */
package app.meterreadings.counterrecords;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public DialogButtonListener(Fragment fragment, int n) {
        this.variant = n;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.variant) {
            case 0: {
                CounterRecordsFragment counterRecordsFragment = (CounterRecordsFragment) this.fragment;
                // Closes the dialog before the host starts its delete work.
                dialog.dismiss();
                // The host deletes the reading (as DeleteConfirmedListener does)
                counterRecordsFragment.onDeleteConfirmed();
                return;
            }
            default:
                ((FaqContactFormFragment) this.fragment).alertDialog.dismiss();
                return;
        }
    }
}
