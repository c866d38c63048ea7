/*
 * Dialog button listener that closes whichever dialog was clicked, whatever the button.
 */
package app.meterreadings.counterrecords;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
