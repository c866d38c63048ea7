package app.reminder;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import de.zalnolor.incontrol.application.profilingpermission.vp.Hilt_PermissionObtainApprovalActivity;
import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity;

/**
 * Injects the activity through its component the first time a context is available, before its
 * onCreate goes on.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {

    public final Hilt_PermissionObtainApprovalActivity activity;

    public ContextAvailableListener(Hilt_PermissionObtainApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PermissionObtainApprovalActivity activity = this.activity;
        // The flag is set before injecting, so a later callback returns early and the activity is
        // injected once.
        if (!activity.injected) {
            activity.injected = true;
            ((PermissionObtainApprovalActivityInjector) activity.generatedComponent()).inject((PermissionObtainApprovalActivity) activity);
        }
    }
}
