/*
 * Injects a LoginProgressActivity's dependencies through its generated component, cast to
 * LoginProgressInjector, once the activity's context becomes available.
 */
package app.listener;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.application.login.Hilt_LoginProgressActivity;
import de.zalnolor.incontrol.application.login.LoginProgressActivity;

public final class LoginProgressContextListener implements OnContextAvailableListener {

    public final Hilt_LoginProgressActivity activity;

    public LoginProgressContextListener(Hilt_LoginProgressActivity hilt_LoginProgressActivity) {
        this.activity = hilt_LoginProgressActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_LoginProgressActivity hilt_LoginProgressActivity = this.activity;
        if (hilt_LoginProgressActivity.injected) {
            return;
        }
        // The flag is set before injecting, so repeated callbacks return early and a failed
        // injection is not retried.
        hilt_LoginProgressActivity.injected = true;
        ((LoginProgressInjector) hilt_LoginProgressActivity.generatedComponent()).inject((LoginProgressActivity) hilt_LoginProgressActivity);
    }
}
