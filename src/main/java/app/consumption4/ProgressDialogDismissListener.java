/*
 * When the dialog is dismissed, unregisters the progress indicator as an observer of its lifecycle
 * owner's lifecycle. The step is skipped when there is no owner or lifecycle. The indicator is
 * fixed at construction, and a null indicator makes onDismiss throw through the Intrinsics check.
 */
package app.consumption4;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the progress dialog helper from its owner's lifecycle when the dialog is dismissed.
 */
public final class ProgressDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ProgressIndicatorDialogImpl progressIndicator;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ProgressIndicatorDialogImpl progressIndicatorDialogImpl = this.progressIndicator;
        Intrinsics.checkNotNullParameter(progressIndicatorDialogImpl, "this$0");
        LifecycleOwner owner = progressIndicatorDialogImpl.getLifecycleOwner();
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // After removal the lifecycle no longer dispatches events to the indicator.
                lifecycle.removeObserver(progressIndicatorDialogImpl);
            }
        }
    }

    public ProgressDialogDismissListener(ProgressIndicatorDialogImpl progressIndicator) {
        this.progressIndicator = progressIndicator;
    }
}
