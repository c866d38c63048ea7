/*
 * Recognises the synthetic responses CacheInterceptor builds and supplies a shared empty body.
 */
package app.cache2

import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Code, message and the -1 send time must all match, so an ordinary server 504 is not taken for
 * one.
 */
fun isUnsatisfiableResponse(response: Response): Boolean {
    return response.code == 504 &&
        response.message == "Unsatisfiable Request (only-if-cached)" &&
        response.sentRequestAtMillis == -1L
}

fun isCachedResponse(response: Response): Boolean {
    return response.code == 200 &&
        response.message == "OK (from-cache)" &&
        response.sentRequestAtMillis == -1L
}

val EMPTY_BODY = ByteArray(0).toResponseBody()
