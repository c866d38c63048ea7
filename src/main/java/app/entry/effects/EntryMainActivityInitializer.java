package app.entry.effects;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity;
import de.zalnolor.incontrol.application.entry.main.Hilt_EntryMainActivity;

/**
 * Injects the activity through its component the first time a context is available, before its
 * onCreate goes on.
 */
public final class EntryMainActivityInitializer implements OnContextAvailableListener {

    public final Hilt_EntryMainActivity activity;

    public EntryMainActivityInitializer(Hilt_EntryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_EntryMainActivity activity = this.activity;
        // The flag is set before injecting, so a later callback returns early and the activity is
        // injected once.
        if (!activity.injected) {
            activity.injected = true;
            ((EntryMainActivityInjector) activity.generatedComponent()).inject((EntryMainActivity) activity);
        }
    }
}
