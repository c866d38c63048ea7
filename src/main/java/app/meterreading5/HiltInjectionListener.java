package app.meterreading5;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.Hilt_AddMeterReadingActivity;

/**
 * Injects the activity through its component the first time a context is available, before its
 * onCreate goes on.
 */
public final class HiltInjectionListener implements OnContextAvailableListener {

    public final Hilt_AddMeterReadingActivity activity;

    public HiltInjectionListener(Hilt_AddMeterReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_AddMeterReadingActivity activity = this.activity;
        // The flag is set before injecting, so a later callback returns early and the activity is
        // injected once.
        if (!activity.injected) {
            activity.injected = true;
            ((AddMeterReadingActivityInjector) activity.generatedComponent()).inject((AddMeterReadingActivity) activity);
        }
    }
}
