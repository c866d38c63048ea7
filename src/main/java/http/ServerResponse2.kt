/*
 * Holds a response's status, raw body stream and headers, and checks whether any Content-Type
 * value mentions application/json.
 */
package http

import java.io.InputStream
import java.util.Locale

data class ServerResponse2(
    val statusCode: Int,
    val body: InputStream,
    val headers: Map<String, List<String>>
) {
    /**
     * Header names are lowercased first, so Content-Type and content-type both match.
     */
    @get:JvmName("isJsonContentType")
    val isJsonContentType: Boolean
        get() = headers
            .mapKeys { it.key.lowercase(Locale.getDefault()) }["content-type"]
            ?.any { it.contains("application/json", ignoreCase = true) }
            ?: false

    override fun toString(): String =
        "ServerResponse(statusCode=$statusCode, body=$body, headers=$headers)"
}
