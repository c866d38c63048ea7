/*
 * Cache key for a request, with equality and hash over all four fields, so two requests match only
 * when URL, method, headers and body text are all equal.
 */
package app.cache2

import app.http.Headers2
import okhttp3.HttpUrl

class RequestData(
    val url: HttpUrl,
    val method: String,
    val headers: Headers2,
    val bodyJson: String,
) {

    /**
     * Combines the field hashes with multiplier 31, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + method.hashCode()
        result = result * 31 + headers.hashCode()
        return result * 31 + bodyJson.hashCode()
    }

    override fun equals(other: Any?) =
        this === other || (
            other is RequestData &&
                url == other.url &&
                method == other.method &&
                headers == other.headers &&
                bodyJson == other.bodyJson
            )

    override fun toString() = "RequestData(url=$url, method=$method, headers=$headers, bodyJson=$bodyJson)"
}
