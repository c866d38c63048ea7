/*
 * Tagged requests are first looked up in CacheDao under a key from RequestDataFactory, and a fresh
 * enough entry is returned without a network call. On a miss, the call either fails with a local
 * 504 or goes to the network, and the body is then stored. The synthetic responses use a send time
 * of -1, which the CacheUtils checks rely on.
 */
package app.cache2

import app.http.Charsets
import app.http.MediaTypes
import java.time.Instant
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Serves requests tagged with [CachingTag] from the cache and stores fresh responses.
 */
class CacheInterceptor(
    private val cachedResponseDao: CacheDao,
    private val requestDataFactory: RequestDataFactory,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val tag = request.tag(CachingTag::class.java)
        if (tag == null) {
            return chain.proceed(request)
        }

        // Built once and reused for the insert below, so a stored entry carries exactly the key it
        // will later be found by.
        val requestData = requestDataFactory.getRequestData(request)

        val cachedResponse = cachedResponseDao.find(
            url = requestData.url,
            method = requestData.method,
            headers = requestData.headers,
            bodyJson = requestData.bodyJson
        )

        // Fresh means receivedAt is at or after validFrom: a tag created at 12:00 with maxAge 10
        // minutes has validFrom 11:50, so an entry from 11:55 is served and one from 11:45 is not.
        if (cachedResponse != null && cachedResponse.receivedAt >= tag.validFrom) {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK (from-cache)")
                .body(cachedResponse.responseBodyJson.toResponseBody(MediaTypes.JSON))
                .header("Content-Type", MediaTypes.JSON.toString())
                .sentRequestAtMillis(-1)
                .receivedResponseAtMillis(cachedResponse.receivedAt.toEpochMilli())
                .build()
        }

        // A missing or stale entry in cache-only mode yields a 504 and no network call.
        if (tag.validFromCacheOrError) {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(504)
                .message("Unsatisfiable Request (only-if-cached)")
                .body(EMPTY_BODY)
                .sentRequestAtMillis(-1)
                .receivedResponseAtMillis(Instant.now().toEpochMilli())
                .build()
        }

        val response = chain.proceed(request)
        val receivedAt = Instant.now()

        // Null from the accessor stores nothing; otherwise the whole source is buffered and a
        // clone is read, so the returned response keeps its bytes, decoded as UTF-8 unless the
        // content type names a charset.
        tag.cacheableBodyAccessor
            .accessBody(response)
            ?.let { body ->
                val cachedResponse = CachedResponse(
                    requestUrl = requestData.url,
                    requestMethod = requestData.method,
                    requestHeaders = requestData.headers,
                    requestBodyJson = requestData.bodyJson,
                    responseBodyJson = body.source()
                        .apply { request(Long.MAX_VALUE) }
                        .buffer
                        .clone()
                        .readString(body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8),
                    receivedAt = receivedAt,
                )

                cachedResponseDao.insert(cachedResponse)
            }

        return response
    }
}
