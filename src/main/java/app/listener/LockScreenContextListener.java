/*
 * Injects a GenericLockScreenActivity's dependencies through its generated component, cast to
 * LockScreenInjector, the first time the activity's context becomes available.
 */
package app.listener;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.application.login.GenericLockScreenActivity;
import de.zalnolor.incontrol.application.login.Hilt_GenericLockScreenActivity;

public final class LockScreenContextListener implements OnContextAvailableListener {

    public final Hilt_GenericLockScreenActivity activity;

    public LockScreenContextListener(Hilt_GenericLockScreenActivity hilt_GenericLockScreenActivity) {
        this.activity = hilt_GenericLockScreenActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_GenericLockScreenActivity hilt_GenericLockScreenActivity = this.activity;
        // The injected flag makes later callbacks return early. Because it is set before inject
        // runs, even a failing injection is not retried, and the activity must be a
        // GenericLockScreenActivity.
        if (hilt_GenericLockScreenActivity.injected) {
            return;
        }
        hilt_GenericLockScreenActivity.injected = true;
        ((LockScreenInjector) hilt_GenericLockScreenActivity.generatedComponent()).inject((GenericLockScreenActivity) hilt_GenericLockScreenActivity);
    }
}
