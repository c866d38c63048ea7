/*
 * Storage contract for cached responses, keyed by URL, method, headers and request body text.
 */
package app.cache2

import app.http.Headers2
import okhttp3.HttpUrl

interface CacheDao {

    fun find(url: HttpUrl, method: String, headers: Headers2, bodyJson: String): CachedResponse?

    fun insert(cachedResponse: CachedResponse)

    fun deleteByUrl(url: String)

    fun clear()
}
