package listener;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import de.zalnolor.incontrol.application.downtime.DowntimeActivity;
import de.zalnolor.incontrol.application.downtime.Hilt_DowntimeActivity;

/**
 * Injects the activity through its component the first time a context is available, before its
 * onCreate goes on.
 */
public final class DowntimeActivityListener implements OnContextAvailableListener {

    public final Hilt_DowntimeActivity activity;

    public DowntimeActivityListener(Hilt_DowntimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DowntimeActivity activity = this.activity;
        // The flag is set before injecting, so a later callback returns early and the activity is
        // injected once.
        if (!activity.injected) {
            activity.injected = true;
            ((DowntimeActivityInjector) activity.generatedComponent()).inject((DowntimeActivity) activity);
        }
    }
}
