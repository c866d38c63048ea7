/*
 * Read-only, case-insensitive header map: the constructor trims and lowercases each name, trims
 * each value and stores both in a TreeMap, and every key lookup normalizes the key the same way,
 * so " Content-Type" finds "content-type".
 */
package app.http

import java.util.TreeMap

class Headers2(headerPairs: Iterable<Pair<String, String>>): Map<String, String> {

    private val headerMap: TreeMap<String, String> = TreeMap(String.CASE_INSENSITIVE_ORDER)

    init {
        for (nameValuePair in headerPairs) {
            // A repeated name overwrites the earlier value, so the pairs ("A", "1") and ("a", " 2
            // ") leave one entry, a=2.
            headerMap[normalizeKey(nameValuePair.first)] = nameValuePair.second.trim()
        }
    }

    override fun containsKey(key: String): Boolean =
        headerMap.containsKey(normalizeKey(key))

    override fun containsValue(value: String): Boolean =
        headerMap.containsValue(value)

    override fun get(key: String): String? =
        headerMap[normalizeKey(key)]

    override fun isEmpty(): Boolean =
        size == 0

    override val entries: Set<Map.Entry<String, String>>
        get() = headerMap.entries

    override val keys: Set<String>
        get() = headerMap.keys

    override val size: Int
        get() = headerMap.size

    override val values: Collection<String>
        get() = headerMap.values

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Headers2) return false
        return headerMap == other.headerMap
    }

    override fun hashCode(): Int {
        return headerMap.hashCode()
    }

    override fun toString(): String {
        // Produces name:value lines in sorted name order, joined by CRLF with no trailing CRLF.
        val formattedPairs = headerMap.map { (key, value) ->
            "$key:$value"
        }
        return formattedPairs.joinToString("\r\n")
    }

    companion object {
        private fun normalizeKey(key: String): String =
            key.trim().lowercase()
    }


}
