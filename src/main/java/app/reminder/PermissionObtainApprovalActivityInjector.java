package app.reminder;

import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity;

/**
 * The activity component as PermissionObtainApprovalActivity sees it: its context listener casts
 * the component to this and hands the activity over once.
 */
public interface PermissionObtainApprovalActivityInjector {

    void inject(PermissionObtainApprovalActivity activity);
}
