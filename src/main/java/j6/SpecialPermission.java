package j6;

import app.permissions.PermissionState;

/**
 * A legal permission for one purpose and its state, as the older model holds it (implemented by
 * com.bravara.zuhauseplus.model.legalpermission.SpecialPermissionImpl).
 */
public interface SpecialPermission {
    String getPurposeName();

    PermissionState getState();
}
