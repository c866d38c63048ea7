package meterreading;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import de.zalnolor.incontrol.application.basicemptyscreens.Hilt_WelcomeScreenActivity;
import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity;

/**
 * Injects the activity through its component the first time a context is available, before its
 * onCreate goes on.
 */
public final class WelcomeScreenInjectionCallback implements OnContextAvailableListener {

    public final Hilt_WelcomeScreenActivity activity;

    public WelcomeScreenInjectionCallback(Hilt_WelcomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_WelcomeScreenActivity activity = this.activity;
        // The flag is set before injecting, so a later callback returns early and the activity is
        // injected once.
        if (!activity.injected) {
            activity.injected = true;
            ((WelcomeScreenActivityInjector) activity.generatedComponent()).inject((WelcomeScreenActivity) activity);
        }
    }
}
