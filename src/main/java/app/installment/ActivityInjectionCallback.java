/*
 * Runs member injection for an AdjustInstallmentActivity once its context becomes available. It
 * takes the activity's generated component and casts it to AdjustInstallmentInjector to perform
 * the injection.
 */
package app.installment;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity;
import de.zalnolor.incontrol.application.adjustinstallment.Hilt_AdjustInstallmentActivity;

public final class ActivityInjectionCallback implements OnContextAvailableListener {
    // Fields
    public final Hilt_AdjustInstallmentActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_AdjustInstallmentActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is raised before inject is called, so a later callback never injects again,
            // even if this injection throws.
            activity.injected = true;
            ((AdjustInstallmentInjector) activity.generatedComponent()).inject((AdjustInstallmentActivity) activity);
        }
    }

    public ActivityInjectionCallback(Hilt_AdjustInstallmentActivity activity) {
        this.activity = activity;

    }
}
