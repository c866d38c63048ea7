package mellafen;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.Hilt_MellaFenEditActivity;
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivity;

/**
 * Injects the activity through its component the first time a context is available, before its
 * onCreate goes on.
 */
public final class MellaFenEditActivityComponent implements OnContextAvailableListener {

    public final Hilt_MellaFenEditActivity activity;

    public MellaFenEditActivityComponent(Hilt_MellaFenEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MellaFenEditActivity activity = this.activity;
        // The flag is set before injecting, so a later callback returns early and the activity is
        // injected once.
        if (!activity.injected) {
            activity.injected = true;
            ((MellaFenEditActivityInjector) activity.generatedComponent()).inject((MellaFenEditActivity) activity);
        }
    }
}
