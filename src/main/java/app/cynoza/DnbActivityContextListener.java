package app.cynoza;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity;
import de.zalnolor.incontrol.application.dalmezo.dnb.Hilt_DnbActivity;

/**
 * Injects the activity through its component the first time a context is available, before its
 * onCreate goes on.
 */
public final class DnbActivityContextListener implements OnContextAvailableListener {

    public final Hilt_DnbActivity activity;

    public DnbActivityContextListener(Hilt_DnbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DnbActivity activity = this.activity;
        // The flag is set before injecting, so a later callback returns early and the activity is
        // injected once.
        if (!activity.injected) {
            activity.injected = true;
            ((DnbActivityInjector) activity.generatedComponent()).inject((DnbActivity) activity);
        }
    }
}
