/*
 * When the activity's context becomes available, injects its dependencies once through its
 * generated component, cast to DataLoadingInjector.
 */
package app.listener;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.login.Hilt_DataLoadingActivity;

public final class DataLoadingContextListener implements OnContextAvailableListener {

    public final Hilt_DataLoadingActivity activity;

    public DataLoadingContextListener(Hilt_DataLoadingActivity hilt_DataLoadingActivity) {
        this.activity = hilt_DataLoadingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_DataLoadingActivity hilt_DataLoadingActivity = this.activity;
        if (hilt_DataLoadingActivity.injected) {
            return;
        }
        // The flag is set before inject runs, so later callbacks return early and a failing
        // injection is not retried; the component must implement DataLoadingInjector.
        hilt_DataLoadingActivity.injected = true;
        ((DataLoadingInjector) hilt_DataLoadingActivity.generatedComponent()).inject((DataLoadingActivity) hilt_DataLoadingActivity);
    }
}
