package app.consumption4;

import android.content.DialogInterface;

import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl;

/**
 * Passes the progress dialog helper to its owner's lifecycle when the dialog is dismissed.
 */
public final class ProgressDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ProgressIndicatorDialogImpl progressIndicator;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ProgressIndicatorDialogImpl progressIndicatorDialogImpl = this.progressIndicator;
        uo.h_2.f(progressIndicatorDialogImpl, "this$0");
        androidx.lifecycle.n_2 owner = progressIndicatorDialogImpl.lifecycleOwner;
        // With no owner or no lifecycle the dismiss does nothing, and it never throws.
        if (owner != null) {
            androidx.lifecycle.i_2 lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.c(progressIndicatorDialogImpl);
            }
        }
    }

    public ProgressDialogDismissListener(ProgressIndicatorDialogImpl progressIndicator) {
        this.progressIndicator = progressIndicator;
    }
}
