/*
 * Stored cache entry: request key fields, response body text and arrival time.
 */
package app.cache2

import app.http.Headers2
import java.time.Instant
import okhttp3.HttpUrl

data class CachedResponse(
    val requestUrl: HttpUrl,
    val requestMethod: String,
    val requestHeaders: Headers2,
    val requestBodyJson: String,
    val responseBodyJson: String,
    val receivedAt: Instant,
)
