package app.cache2

import app.http.HeaderPairParser
import app.http.Headers2

/**
 * Room type conversion of the cached request headers, stored in the toString form of Headers2.
 */
class CacheTypeConverters {

    /**
     * Reads CRLF-separated "name:value" lines back into headers; an empty text gives no headers.
     */
    fun parseHeaderMap(headers: String): Headers2 =
        if (headers.isEmpty()) {
            Headers2(emptyList())
        } else {
            Headers2(headers.splitToSequence("\r\n").map(HeaderPairParser).asIterable())
        }
}
