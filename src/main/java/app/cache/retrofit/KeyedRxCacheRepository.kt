/*
 * Runs a Retrofit call built from a parameter value through rxDataSourceFactory in three ways,
 * each using a different CachingTag passed to createCall. singleFromCache asks for a stored copy
 * and gives an empty Maybe when the answer is unsatisfiable. observeFresh keeps only copies
 * younger than maxAge. getSingleFromRemote uses CachingTag.create(maxAge) and falls back to
 * singleFromNetwork. The class passes itself into every tag as the BodyAccessor, and
 * singleFromCache also calls accessBody directly.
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

abstract class KeyedRxCacheRepository<O, I>(
    val rxDataSourceFactory: RxDataSourceFactory,
    val maxAge: Duration
) : BodyAccessor {

    /**
     * Each public method calls this once, with the tag it chose, and executes the returned call.
     */
    abstract fun createCall(parameters: O, cachingTag: CachingTag): Call<I>

    /**
     * Returns the body only for a 200 response with cacheable headers; otherwise null, which
     * singleFromCache treats as unusable.
     */
    override fun accessBody(response: okhttp3.Response): okhttp3.ResponseBody? {
        val body = response.body
        // For example, a 200 with Cache-Control: no-store gives null, and so does a 304 or 404
        // whatever its headers; a 200 without no-store returns the same body object.
        return if (body == null || !(response.code == 200 && !CacheControl.parse(response.headers).noStore)) {
            null
        } else {
            body
        }
    }

    // Network request; executes the call again when the answer came from the cache or was unsatisfiable
    fun singleFromNetwork(requestBody: O): Single<Response<I>> {
        val cachingTag = CachingTag(Instant.MAX, false, this)
        val call = createCall(requestBody, cachingTag)
        return rxDataSourceFactory.getOrCreateCallExecutionSingle<I>(call).flatMap { response: Response<I> ->
            val okHttpResponse = response.raw()
            // A cached or unsatisfiable answer is not taken as network data, so the same call
            // object goes through the factory again, and that second result is returned unchecked.
            if (isCachedResponse(okHttpResponse) || isUnsatisfiableResponse(okHttpResponse)) {
                rxDataSourceFactory.getOrCreateCallExecutionSingle<I>(call)
            } else {
                Single.just(response) //Just return the net response if it has come from net
            }
        }
    }

    fun singleFromCache(requestBody: O): Maybe<Response<I>> {
        val cachingTag = CachingTag(Instant.MIN, true, this)
        val call = createCall(requestBody, cachingTag)
        val single = rxDataSourceFactory.getOrCreateCallExecutionSingle<I>(call)
        return single
            .flatMapMaybe<Response<I>> { response ->
                val okHttpResponse = response.raw()
                when {
                    // Here an unsatisfiable answer completes the Maybe without a value instead of
                    // signalling an error.
                    isUnsatisfiableResponse(okHttpResponse) -> {
                        Maybe.empty<Response<I>>()
                    }
                    // A response that accessBody rejects (bodiless, not 200, or no-store) restarts
                    // singleFromCache, which builds a new call with a new tag.
                    accessBody(okHttpResponse) == null -> {
                        singleFromCache(requestBody)
                    }
                    else -> {
                        Maybe.just(response)
                    }
                }
            }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is IOException)
                    // Only IOException restarts the same way; every other error is passed on
                    // unchanged.
                    singleFromCache(requestBody)
                else
                    Maybe.error<Response<I>>(throwable)
            }
    }

    fun observeFresh(requestBody: O): Maybe<Response<I>> {
        return singleFromCache(requestBody).filter { response ->
            val okHttpResponse = response.raw()
            val age = Instant.ofEpochMilli(okHttpResponse.receivedResponseAtMillis)
            // Here `age` holds the instant the response was received, not an age. With a maxAge of
            // 10 minutes, a copy received 4 minutes ago passes, while one received 12 minutes ago
            // is dropped and the Maybe completes empty. The comparison is strict, so exactly
            // maxAge is also dropped.
            Duration.between(age, Instant.now()) < maxAge
        }
    }

    /**
     * Unsatisfiable responses fall back to singleFromNetwork with the same parameters, which does
     * the network request.
     */
    fun getSingleFromRemote(requestBody: O): Single<Response<I>> {
        val cachingTag = CachingTag.create(maxAge, this)
        val call = createCall(requestBody, cachingTag)
        return rxDataSourceFactory.getOrCreateCallExecutionSingle<I>(call).flatMap { response: Response<I> ->
            val okHttpResponse = response.raw()
            // singleFromNetwork builds its own call with its own tag, so this call object is not
            // reused on the fallback path.
            if (isUnsatisfiableResponse(okHttpResponse)) {
                singleFromNetwork(requestBody)
            } else Single.just(response)
        }
    }
}
