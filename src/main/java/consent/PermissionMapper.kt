/*
 * Converts a remote permissions response into PermissionInformation, turning each remote entry
 * into a SpecialPermission that keeps its purpose name and a mapped state.
 */
package consent

import com.bravara.zuhauseplus.data.appapi.model.permission.RemoteEffectivePermissions
import com.bravara.zuhauseplus.data.appapi.model.permission.RemotePermissionState
import kotlin.jvm.internal.Lambda
import app.permissions.PermissionInformation
import app.permissions.PermissionState
import app.permissions.SpecialPermission

object PermissionMapper : Lambda<PermissionInformation>(1),
    Function1<RemoteEffectivePermissions, PermissionInformation> {
    override fun invoke(p1: RemoteEffectivePermissions): PermissionInformation {
        // A null permissions list becomes an empty list, so the result never carries a null list.
        return PermissionInformation(p1.permissions?.let {
            it.map {
                val stateKey = it.state?.state
                // A missing state object or a missing state value maps to UNKNOWN. Because the
                // when is an expression, it names null and every remote state so that it stays
                // exhaustive.
                val state = when (stateKey) {
                    null -> PermissionState.UNKNOWN
                    RemotePermissionState.ACTIVE -> PermissionState.ACTIVE
                    RemotePermissionState.REVOKED -> PermissionState.REVOKED
                    RemotePermissionState.UNKNOWN -> PermissionState.UNKNOWN
                }
                SpecialPermission(it.purposeName, state)
            }
        } ?: emptyList<SpecialPermission>())
    }
}
