package consent

import app.api.ApiResponseConverter
import app.api.ApiService
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import app.contract2.FallbackResultMapper
import app.injection.ConsumerAdapter
import app.messagecenter.SwitchingMapper
import app.permissions.PermissionInformation
import reactive.Single
import streams.ChannelSwitchObservable
import streams.MappedStream
import streams.SwitchObservable

class ProfilingConsentGateway(val inControlRepository: ApiService) : ConsentGateway {
    override fun revokeProfilingPermission(appName: String): Single<ApiResponse> {
        val response = inControlRepository.revokeProfillingPermission(appName)
        return Single(MappedStream(response, ApiResponseConverter(ApiResponse::class.java)))
    }


    override fun grantProfilingPermission(id: String?, appName: String): Single<ApiResponse> {
        // id!! throws NullPointerException when id is null, even though the interface accepts
        // null.
        val response = inControlRepository.grantProfillingPermission(id!!, appName)
        return Single(MappedStream(response, ApiResponseConverter(ApiResponse::class.java)))
    }

    override fun observePermissions(): ChannelSwitchObservable<PermissionInformation> {
        val permissions = inControlRepository.permissionsSource().observe()
        // An error on the observed stream is replaced by a single fetch, as set up by
        // ErrorToEmptyResult.
        val withFallback = SwitchObservable(permissions, FallbackResultMapper(ErrorToEmptyResult(this), 12))
        // The fallback is installed before the conversion steps, so fetched results are converted
        // and mapped just like observed ones.
        val responses = MappedStream(withFallback, ApiResponseConverter(ApiResponse::class.java))
        val mapped = MappedStream(responses, ConsumerAdapter(PermissionMapper, 15))
        return ChannelSwitchObservable(mapped, SwitchingMapper(2), null)
    }

}
