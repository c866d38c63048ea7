/*
 * Builds the RequestData cache key for an OkHttp request and memoizes it per Request instance.
 */
package app.cache2

import app.http.Charsets
import app.http.Headers2
import java.util.WeakHashMap
import okhttp3.Request
import okio.Buffer

class RequestDataFactory {

    val requestDataCache: WeakHashMap<Request, RequestData> = WeakHashMap()

    fun getRequestData(request: Request): RequestData {
        // WeakHashMap is not thread-safe, so every access is synchronized; weak keys let entries
        // vanish once a Request is unreachable.
        return synchronized(requestDataCache) { requestDataCache.getOrPut(request) {
            val url = request.url
            val method = request.method
            // Cache-Control and DISABLE_CACHING headers, in any case, are left out of the key.
            val headers = Headers2(
                request
                    .headers
                    .filterNot { (name, _) -> name.equals("Cache-Control", true) || name.equals("DISABLE_CACHING", true) }
            )
            // Duplex and one-shot bodies throw IllegalArgumentException; an absent body becomes an
            // empty string.
            val bodyJson = request.body?.let { body ->
                require(!body.isDuplex())
                require(!body.isOneShot())
                Buffer()
                    .apply { body.writeTo(this) }
                    .readString(charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
            }.orEmpty()
            RequestData(
                url = url,
                method = method,
                headers = headers,
                bodyJson = bodyJson,
            )
        } }
    }
}
