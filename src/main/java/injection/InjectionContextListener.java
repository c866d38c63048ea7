package injection;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import de.zalnolor.incontrol.application.settings.meterconfiguration.Hilt_MeterConfigurationActivity;
import de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity;

/**
 * Injects the activity through its component the first time a context is available, before its
 * onCreate goes on.
 */
public final class InjectionContextListener implements OnContextAvailableListener {

    public final Hilt_MeterConfigurationActivity activity;

    public InjectionContextListener(Hilt_MeterConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MeterConfigurationActivity activity = this.activity;
        // The flag is set before injecting, so a later callback returns early and the activity is
        // injected once.
        if (!activity.injected) {
            activity.injected = true;
            ((MeterConfigurationActivityInjector) activity.generatedComponent()).inject((MeterConfigurationActivity) activity);
        }
    }
}
