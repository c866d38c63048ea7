/*
 * Performs one-time dependency injection of a SanityCheckInfoActivity when its context becomes
 * available, by casting the activity's generated component to InjectCallback.
 */
package app.billing2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.Hilt_SanityCheckInfoActivity;
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity;

public final class SanityCheckInfoInjector implements OnContextAvailableListener {
    public final Hilt_SanityCheckInfoActivity activity;

    public SanityCheckInfoInjector(Hilt_SanityCheckInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SanityCheckInfoActivity hiltActivity = this.activity;
        // The injected flag on the activity turns repeated context-available callbacks into
        // no-ops, so injection runs at most once per activity instance.
        if (hiltActivity.injected) {
            return;
        }
        // The flag is set before injecting, so it stays true even if injectActivity throws.
        hiltActivity.injected = true;
        ((InjectCallback) hiltActivity.generatedComponent()).injectActivity((SanityCheckInfoActivity) hiltActivity);
    }
}
