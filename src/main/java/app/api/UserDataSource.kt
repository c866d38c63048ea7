package app.api

import app.cache.retrofit.RxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.userdata.UserDataResponse
import retrofit2.Call
import java.time.Duration

class UserDataSource(
    private val api: RetrofitApiClient,
    owner: RxDataSourceFactory,
    duration: Duration,
) : RxCacheRepository<UserDataResponse>(owner, duration) {

    /**
     * The caching tag decides whether the cache or the network answers.
     */
    override fun createCall(tag: CachingTag): Call<UserDataResponse> = api.api.getUserData(tag)
}
