/*
 * Implements ConsentGateway on top of ApiService. The grant and revoke calls turn their responses
 * into ApiResponse with ApiResponseConverter. observePermissions reads from the remote permissions
 * source, converts the result the same way and then maps it with PermissionMapper.
 */
package consent

import app.api.ApiResponseConverter
import app.api.ApiService
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.permission.RemoteEffectivePermissions
import app.permissions.PermissionInformation
import io.reactivex.rxjava3.core.Single

class ProfilingConsentGateway(val inControlRepository: ApiService) : ConsentGateway {
    override fun revokeProfilingPermission(appName: String): Single<ApiResponse> {
        val response = inControlRepository.revokeProfillingPermission(appName)
        return response.map(ApiResponseConverter<ApiResponse, ApiResponse>(ApiResponse::class.java))
    }


    override fun grantProfilingPermission(id: String?, appName: String): Single<ApiResponse> {
        // id must not be null, because the !! throws NullPointerException before any request is
        // made.
        val response = inControlRepository.grantProfillingPermission(id!!, appName)
        return response.map(ApiResponseConverter<ApiResponse, ApiResponse>(ApiResponse::class.java))
    }

    override fun observePermissions(): Single<PermissionInformation> {
        val permissions = inControlRepository.permissionsSource().singleFromRemote()
        // If the remote Single fails, ErrorToEmptyResult switches to a single network fetch from
        // the same source. A failure in that fetch is not caught again and reaches the subscriber.
        val withFallback = permissions.onErrorResumeNext(ErrorToEmptyResult(this)::invoke)
        val responses = withFallback.map(ApiResponseConverter<RemoteEffectivePermissions, ApiResponse>(ApiResponse::class.java))
        return responses.map(PermissionMapper::invoke)
    }

}
