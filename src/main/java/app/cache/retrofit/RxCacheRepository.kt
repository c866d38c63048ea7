/*
 * Works like the keyed repository, but for a call that needs no parameters. Every path executes
 * the call through rxDataSourceFactory with a CachingTag chosen per method, and the class passes
 * itself as that tag's BodyAccessor. Cache reads restart when accessBody rejects the body or an
 * IOException occurs, freshness is judged against maxAge, and the remote read falls back to the
 * network path when the answer is unsatisfiable.
 */
package app.cache.retrofit

import app.api.RxDataSourceFactory
import app.cache2.BodyAccessor
import app.cache2.isCachedResponse
import app.cache2.isUnsatisfiableResponse
import app.cache2.CachingTag
import okhttp3.CacheControl
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.time.Duration
import java.time.Instant
import retrofit2.Call
import retrofit2.Response

abstract class RxCacheRepository<I>(
    val rxDataSourceFactory: RxDataSourceFactory,
    val maxAge: Duration
) : BodyAccessor {

    /**
     * Called once at the start of every read method; the tag decides which of the strategies the
     * call serves.
     */
    abstract fun createCall(cachingTag: CachingTag): Call<I>

    override fun accessBody(response: okhttp3.Response): okhttp3.ResponseBody? {
        val body = response.body
        // Null unless the status is 200 and the parsed headers lack no-store; for example, a 200
        // with no-store yields null.
        return if (body == null || !(response.code == 200 && !CacheControl.parse(response.headers).noStore)) {
            null
        } else {
            body
        }
    }

    // Network request; executes the call again when the answer came from the cache or was unsatisfiable
    fun singleFromNetwork(): Single<Response<I>> {
        val cachingTag = CachingTag(Instant.MAX, false, this)
        val call = createCall(cachingTag)
        return rxDataSourceFactory.getOrCreateCallExecutionSingle<I>(call).flatMap { response: Response<I> ->
            val okHttpResponse = response.raw()
            // Only an answer that is neither cached nor unsatisfiable is returned directly;
            // otherwise the same call is executed once more and that result is returned as is.
            if (!isCachedResponse(okHttpResponse) && !isUnsatisfiableResponse(okHttpResponse)) {
                Single.just(response)
            } else {
                rxDataSourceFactory.getOrCreateCallExecutionSingle<I>(call)
            }
        }
    }

    fun singleFromCache(): Maybe<Response<I>> {
        val cachingTag = CachingTag(Instant.MIN, true, this)
        val call = createCall(cachingTag)
        val single = rxDataSourceFactory.getOrCreateCallExecutionSingle<I>(call)
        return single
            .flatMapMaybe<Response<I>> { response ->
                val okHttpResponse = response.raw()
                when {
                    isUnsatisfiableResponse(okHttpResponse) -> {
                        // An unsatisfiable answer gives an empty Maybe, not an error.
                        Maybe.empty<Response<I>>()
                    }
                    accessBody(okHttpResponse) == null -> {
                        // A rejected body starts the whole cache read again with a newly created
                        // call.
                        singleFromCache()
                    }
                    else -> {
                        Maybe.just(response)
                    }
                }
            }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is IOException)
                    // IOExceptions retry this way; other errors are passed through.
                    singleFromCache()
                else
                    Maybe.error<Response<I>>(throwable)
            }
    }

    fun observeFresh(): Maybe<Response<I>> {
        return singleFromCache().filter { response ->
            val okHttpResponse = response.raw()
            val age = Instant.ofEpochMilli(okHttpResponse.receivedResponseAtMillis)
            // Keeps a response only if less than maxAge has passed since receivedResponseAtMillis;
            // otherwise the Maybe completes empty.
            Duration.between(age, Instant.now()) < maxAge
        }
    }

    /**
     * Uses CachingTag.forMaxAge; if that cannot be satisfied, it falls back to the network request
     * in singleFromNetwork().
     */
    fun singleFromRemote(): Single<Response<I>> {
        val cachingTag = CachingTag.create(maxAge, this)
        val call = createCall(cachingTag)
        return rxDataSourceFactory.getOrCreateCallExecutionSingle<I>(call).flatMap { response ->
            val okHttpResponse = response.raw()
            // Only an unsatisfiable answer switches to singleFromNetwork; anything else is
            // returned unchanged.
            if (isUnsatisfiableResponse(okHttpResponse)) {
                singleFromNetwork()
            } else Single.just(response)
        }
    }
}
