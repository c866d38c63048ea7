/*
 * Shared OkHttp media types for JSON and plain-text bodies, both declaring UTF-8.
 */
package app.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {

    val JSON: MediaType =
        "application/json; charset=UTF-8".toMediaType()

    val TEXT: MediaType =
        "text/plain; charset=UTF-8".toMediaType()
}
