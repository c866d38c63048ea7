/*
 * Functional hook that returns the response body to cache, or null to skip caching.
 */
package app.cache2

import okhttp3.Response
import okhttp3.ResponseBody

fun interface BodyAccessor {

    fun accessBody(response: Response): ResponseBody?
}
