/*
 * Declares profiling consent operations as RxJava Singles: revoking or granting profiling
 * permission for an app name, and reading the current permissions.
 */
package consent

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import app.permissions.PermissionInformation
import io.reactivex.rxjava3.core.Single

interface ConsentGateway {
    fun revokeProfilingPermission(appName: String): Single<ApiResponse>
    fun grantProfilingPermission(id: String?, appName: String): Single<ApiResponse>
    fun observePermissions(): Single<PermissionInformation>
}
