/*
 * Waits for the context of a force-saved-warning activity to become available. It then asks the
 * activity's generated component to inject the activity's members, at most once per activity
 * instance.
 */
package app.injection.forcesavedwarning;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.Hilt_MeterReadingForceSavedWarningActivity;
import de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningActivity;

public final class ForceSavedWarningMembersInjector implements OnContextAvailableListener {
    public final Hilt_MeterReadingForceSavedWarningActivity activity;

    public ForceSavedWarningMembersInjector(Hilt_MeterReadingForceSavedWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final Hilt_MeterReadingForceSavedWarningActivity activity = this.activity;
        // The injected flag lives on the activity and is set before injecting. A later context
        // callback, or one that arrives while inject is running, therefore skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((ForceSavedWarningInjector) activity.generatedComponent()).inject((MeterReadingForceSavedWarningActivity) activity);
        }
    }
}
