package consent

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import app.permissions.PermissionInformation
import reactive.Single
import streams.ChannelSwitchObservable

/**
 * Grants, revokes and observes the profiling permission for the app named appName.
 */
interface ConsentGateway {
    fun revokeProfilingPermission(appName: String): Single<ApiResponse>
    fun grantProfilingPermission(id: String?, appName: String): Single<ApiResponse>
    fun observePermissions(): ChannelSwitchObservable<PermissionInformation>
}
