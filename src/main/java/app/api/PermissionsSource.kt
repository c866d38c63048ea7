/*
 * Fetches the user's effective permissions through the cached repository base. The call carries
 * only the caching tag, so one source serves every caller.
 */
package app.api

import app.cache.retrofit.RxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.permission.RemoteEffectivePermissions
import retrofit2.Call
import java.time.Duration

class PermissionsSource(
    private val api: RetrofitApiClient,
    owner: RxDataSourceFactory,
    duration: Duration,
) : RxCacheRepository<RemoteEffectivePermissions>(owner, duration) {

    override fun createCall(tag: CachingTag): Call<RemoteEffectivePermissions> = api.api.getPermissions(tag)
}
