package consent

import kotlin.jvm.internal.Lambda
import com.bravara.zuhauseplus.data.appapi.model.permission.RemoteEffectivePermissions
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * Replaces a failed permissions stream with a single fetch of the permissions.
 */
class ErrorToEmptyResult(val owner: ProfilingConsentGateway) : Lambda<Single<Response<RemoteEffectivePermissions>>>(1),
    Function1<Throwable, Single<Response<RemoteEffectivePermissions>>> {
    /**
     * The throwable is dropped. Every error is answered with a fresh fetch, never with an empty
     * result.
     */
    override fun invoke(p1: Throwable): Single<Response<RemoteEffectivePermissions>> {
        return owner.inControlRepository.permissionsSource().singleFromNetwork()
    }
}
